/*
 * A Glide target that places each loaded bitmap straight into the activity's list picture image
 * once Glide reports the resource as ready.
 */
package com.belnorex.haile19.activity;

import android.graphics.Bitmap;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

class DynamicBitmapTarget extends SimpleTarget<Bitmap> {
    final DynamicInfoActivity activity;

    DynamicBitmapTarget(DynamicInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
        activity.listPicImage.setImageBitmap(resource);
    }
}
