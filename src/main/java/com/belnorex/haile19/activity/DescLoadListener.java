package com.belnorex.haile19.activity;

import android.graphics.Bitmap;
import android.view.ViewGroup;

import com.bumptech.glide.request.a.c;
import com.bumptech.glide.request.b.g;

class DescLoadListener extends g<Bitmap> {

    final VipCenterActivity activity;

    DescLoadListener(VipCenterActivity instance) {
        this.activity = instance;
    }


    // Scales the description image to the screen width, keeping the bitmap's aspect ratio
    @Override
    public void a(Bitmap bitmap, c<? super Bitmap> animation) {
        ViewGroup.LayoutParams imgp = activity.descImg.getLayoutParams();
        imgp.width = activity.screenWidth2;
        imgp.height = bitmap.getHeight() * activity.screenWidth2 / bitmap.getWidth();
        activity.descImg.setLayoutParams(imgp);
        activity.descImg.setImageBitmap(bitmap);
    }

}
