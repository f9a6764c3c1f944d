package com.belnorex.haile19.activity.p2p;

import android.graphics.Bitmap;

/**
 * Glide target that puts the loaded face bitmap into the face view.
 */
class CustomerFaceBitmapTarget extends com.bumptech.glide.request.b.g<Bitmap> {
    final CallingForCustomerActivity activity;
    CustomerFaceBitmapTarget(CallingForCustomerActivity activity){
        this.activity=activity;
    }
    @Override
    public void a(Bitmap resource, com.bumptech.glide.request.a.c<? super Bitmap> transition) {
        activity.faceView.setImageBitmap(resource);
    }
}
