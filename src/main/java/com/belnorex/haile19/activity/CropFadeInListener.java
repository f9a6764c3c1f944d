/*
 * Listens to the fade-in that CropImageViewCallback starts once the image has loaded. As the fade
 * starts, it shows the crop layout and calls setImageToWrapCropBounds, so the image is already
 * fitted to the crop bounds when the layout appears.
 */
package com.belnorex.haile19.activity;

import android.view.View;
import android.view.animation.Animation;

class CropFadeInListener implements Animation.AnimationListener {
    final CropImageViewCallback callback;

    CropFadeInListener(CropImageViewCallback cropimageviewcallback) {
        callback = cropimageviewcallback;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // The layout is visible for the whole fade.
        callback.activity.cropLayout.setVisibility(View.VISIBLE);
        callback.activity.cropImageView.setImageToWrapCropBounds();
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
