/*
 * Glide target that sizes the banner view to the activity's screenWidth2 and then shows the loaded
 * bitmap in it.
 */
package com.belnorex.haile19.activity;

import android.graphics.Bitmap;
import android.view.ViewGroup;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

class BannerLoadListener extends SimpleTarget<Bitmap> {

    final VipCenterActivity activity;

    BannerLoadListener(VipCenterActivity instance) {
        this.activity = instance;
    }


    // Scales the banner to the screen width, keeping the bitmap's aspect ratio
    @Override
    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> animation) {

        ViewGroup.LayoutParams imgp2 = activity.bannerImg.getLayoutParams();
        imgp2.width = activity.screenWidth2;
        // Multiplying before dividing keeps integer precision: a 750x300 bitmap at width 1080 gets
        // height 300*1080/750 = 432.
        imgp2.height = bitmap.getHeight() * activity.screenWidth2 / bitmap.getWidth();
        // The new size is applied before the bitmap is set, so the image is shown at the scaled
        // size.
        activity.bannerImg.setLayoutParams(imgp2);
        activity.bannerImg.setImageBitmap(bitmap);
    }

}
