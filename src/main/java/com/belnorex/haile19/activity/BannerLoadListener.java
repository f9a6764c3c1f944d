package com.belnorex.haile19.activity;

import android.graphics.Bitmap;
import android.view.ViewGroup;

import com.bumptech.glide.request.a.c;
import com.bumptech.glide.request.b.g;

class BannerLoadListener extends g<Bitmap> {

    final VipCenterActivity activity;

    BannerLoadListener(VipCenterActivity instance) {
        this.activity = instance;
    }


    // Scales the banner to the screen width, keeping the bitmap's aspect ratio
    @Override
    public void a(Bitmap bitmap, c<? super Bitmap> animation) {

        ViewGroup.LayoutParams imgp2 = activity.bannerImg.getLayoutParams();
        imgp2.width = activity.screenWidth2;
        imgp2.height = bitmap.getHeight() * activity.screenWidth2 / bitmap.getWidth();
        activity.bannerImg.setLayoutParams(imgp2);
        activity.bannerImg.setImageBitmap(bitmap);
    }

}
