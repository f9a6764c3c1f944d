/*
 * Glide target that sizes the description image view to the activity's screenWidth2 and then shows
 * the loaded bitmap in it.
 */
package com.belnorex.haile19.activity;

import android.graphics.Bitmap;
import android.view.ViewGroup;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

class DescLoadListener extends SimpleTarget<Bitmap> {

    final VipCenterActivity activity;

    DescLoadListener(VipCenterActivity instance) {
        this.activity = instance;
    }


    // Scales the description image to the screen width, keeping the bitmap's aspect ratio
    @Override
    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> animation) {
        ViewGroup.LayoutParams imgp = activity.descImg.getLayoutParams();
        imgp.width = activity.screenWidth2;
        // Multiplying before dividing keeps integer precision: a 640x1280 bitmap at width 1080
        // gets height 1280*1080/640 = 2160.
        imgp.height = bitmap.getHeight() * activity.screenWidth2 / bitmap.getWidth();
        activity.descImg.setLayoutParams(imgp);
        activity.descImg.setImageBitmap(bitmap);
    }

}
