package com.belnorex.haile19.activity;

import android.view.animation.Animation;

/**
 * Shows the crop layout as the fade begins, then fits the image to the crop bounds.
 */
class CropFadeInListener implements Animation.AnimationListener {
    final CropImageViewCallback callback;

    CropFadeInListener(CropImageViewCallback cropimageviewcallback) {
        callback = cropimageviewcallback;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // The value 0 is View.VISIBLE, so the layout is visible for the whole fade.
        callback.activity.cropLayout.setVisibility(0);
        callback.activity.cropImageView.setImageToWrapCropBounds();
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
