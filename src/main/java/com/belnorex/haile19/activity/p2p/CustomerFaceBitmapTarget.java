/*
 * Glide target that takes a decoded Bitmap and shows it in the customer calling activity's
 * faceView when loading finishes.
 */
package com.belnorex.haile19.activity.p2p;

import android.graphics.Bitmap;

class CustomerFaceBitmapTarget extends com.bumptech.glide.request.target.SimpleTarget<Bitmap> {
    final CallingForCustomerActivity activity;
    CustomerFaceBitmapTarget(CallingForCustomerActivity activity){
        this.activity=activity;
    }
    @Override
    public void onResourceReady(Bitmap resource, com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> transition) {
        // Glide calls this on the main thread, so the view can be updated directly.
        activity.faceView.setImageBitmap(resource);
    }
}
