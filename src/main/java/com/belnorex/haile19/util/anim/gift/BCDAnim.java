/*
 * Slides gift views across the container: each view enters from the left with an overshoot, holds,
 * then leaves to the right with an anticipate curve, after which the oldest tracked view is
 * removed. There is no queue gate, so every call plays at once and overlaps earlier ones.
 */
package com.belnorex.haile19.util.anim.gift;

import android.view.View;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * b,c,d级动画（平移动画）
 * 
 */
public class BCDAnim {
	private final int ANIM_DURATION = 1000;
	private static BCDAnim anim = null;
	private BCDAnim() {

	}

	List<View> giftViews = new ArrayList<View>();
	FrameLayout frameLayout = null;

	/**
	 * 单例
	 * 
	 * @return
	 */
	public static BCDAnim getInstance() {
		if (anim == null) {
			anim = new BCDAnim();
		}
		return anim;
	}

	/**
	 * 
	 * @param giftWidth
	 *            宽度
	 * @param giftHeight
	 *            高度
	 * @param view
	 *            动画view
	 * @param frameLayout
	 *            容器
	 */

	public void startAnim(int giftWidth, int giftHeight, View view, FrameLayout frameLayout) {
		this.frameLayout = frameLayout;
		frameLayout.addView(view);
		giftViews.add(view);
		// Vertical position stays at a tenth of the height, integer-divided: 1920 gives 192 px;
		// fillAfter keeps the view at x 0 so it does not jump back before the exit starts.
		TranslateAnimation mInAnimaction = new TranslateAnimation(-giftWidth, 0.0f, giftHeight / 10, giftHeight / 10);
		mInAnimaction.setDuration(ANIM_DURATION);
		mInAnimaction.setFillAfter(true);
		view.setAnimation(mInAnimaction);
		mInAnimaction.setInterpolator(new OvershootInterpolator());
		mInAnimaction.start();
		mInAnimaction.setAnimationListener(new AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// 第一个动画结束后，执行第二个动画

				OutAnimationBCD(view, giftWidth, giftHeight);

			}
		});
	}

	/**
	 * b,c,d级出场动画（从左往右滑出）
	 * 
	 * @param view
	 *            动画view
	 * @param giftWidth
	 *            宽度
	 * @param giftHeight
	 *            高度
	 */
	final void OutAnimationBCD(final View view, final int giftWidth, final int giftHeight) {
		TranslateAnimation mInAnimaction = new TranslateAnimation(0.0f, giftWidth, giftHeight / 10, giftHeight / 10);
		mInAnimaction.setDuration(ANIM_DURATION);
		mInAnimaction.setFillAfter(true);
		// The one-second start offset is the hold between entering and leaving, so a gift is on
		// screen about three seconds in all.
		mInAnimaction.setStartOffset(ANIM_DURATION);
		mInAnimaction.setInterpolator(new AnticipateInterpolator());
		view.setAnimation(mInAnimaction);
		mInAnimaction.start();
		mInAnimaction.setAnimationListener(new AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				if (giftViews != null && giftViews.size() > 0) {
					// Removes the list head rather than this view; since every gift runs the same
					// durations, views finish in the order they were added, so the head is the one
					// ending.
					frameLayout.removeView(giftViews.get(0));
					giftViews.remove(0);
				}
			}
		});
	}
}
