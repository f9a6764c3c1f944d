/*
 * Reacts to the crop view's image loading. A load failure stores the exception as the activity's
 * error result and finishes the activity. A successful load fades in the crop layout, and
 * CropFadeInListener does the layout work as the animation starts. Rotation and scale changes are
 * ignored.
 */
package com.belnorex.haile19.activity;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.yalantis.ucrop.view.TransformImageView;
import com.belnorex.haile19.R;

class CropImageViewCallback implements TransformImageView.TransformImageListener {
    final CropActivity activity;

    CropImageViewCallback(CropActivity cropactivity) {
        activity = cropactivity;
    }

    @Override
    public void onRotate(float f) {
    }

    @Override
    public void onLoadFailure(Exception exception) {
        activity.setResultError(exception);
        activity.finish();
    }

    @Override
    public void onLoadComplete() {
        Animation animation = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.crop_fade_in);
        animation.setAnimationListener(new CropFadeInListener(this));
        activity.cropLayout.startAnimation(animation);
    }

    @Override
    public void onScale(float f) {
    }
}
