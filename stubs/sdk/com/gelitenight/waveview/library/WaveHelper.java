/*
 * Stand-in for the WaveHelper that drives gelitenight's WaveView (the app kept it in
 * com.gelitenight.waveview.library); no registry serves either. Fills the view up to the given
 * level, then keeps the waves moving sideways and their height swelling until cancelled.
 */
package com.gelitenight.waveview.library;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

public class WaveHelper {
    private final WaveView waveView;
    private final float waterLevelRatio;
    private AnimatorSet animatorSet;

    /**
     * @param waterLevelRatio the level the water rises to, as a share of the view height
     */
    public WaveHelper(WaveView waveView, float waterLevelRatio) {
        this.waveView = waveView;
        this.waterLevelRatio = waterLevelRatio;
    }

    public void start() {
        cancel();
        ValueAnimator shift = ValueAnimator.ofFloat(0f, 1f);
        shift.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                waveView.setWaveShiftRatio((Float) animation.getAnimatedValue());
            }
        });
        shift.setRepeatCount(ValueAnimator.INFINITE);
        shift.setDuration(1000);
        shift.setInterpolator(new LinearInterpolator());

        ValueAnimator level = ValueAnimator.ofFloat(0f, waterLevelRatio);
        level.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                waveView.setWaterLevelRatio((Float) animation.getAnimatedValue());
            }
        });
        level.setDuration(10000);
        level.setInterpolator(new DecelerateInterpolator());

        ValueAnimator amplitude = ValueAnimator.ofFloat(0.0001f, 0.05f);
        amplitude.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                waveView.setAmplitudeRatio((Float) animation.getAnimatedValue());
            }
        });
        amplitude.setRepeatCount(ValueAnimator.INFINITE);
        amplitude.setRepeatMode(ValueAnimator.REVERSE);
        amplitude.setDuration(5000);
        amplitude.setInterpolator(new LinearInterpolator());

        animatorSet = new AnimatorSet();
        animatorSet.playTogether(new Animator[]{shift, level, amplitude});
        animatorSet.start();
    }

    public void cancel() {
        if (animatorSet != null) {
            animatorSet.end();
            animatorSet = null;
        }
    }
}
