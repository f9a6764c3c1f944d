/*
 * Plays one gift view at a time in a container: a 250 ms fade-in with optional sound, then timed
 * handler messages start the feather and wing frame animations and a 700 ms fade-out, after which
 * the view is dropped and the next queued one replays. Calls arriving meanwhile only join
 * giftViews.
 */
package com.belnorex.haile19.util.anim.gift;

import android.animation.Animator;
import android.animation.Animator.AnimatorListener;
import android.animation.ObjectAnimator;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.belnorex.haile19.R;
import com.belnorex.haile19.util.MyAnimationDrawable;

import java.util.ArrayList;
import java.util.List;

/**
 * 丘比特动画
 * 
 */
public class AngleAnimation {
	private static AngleAnimation anim = null;

	private AngleAnimation() {

	}

	/**
	 * 单例
	 * 
	 * @return
	 */
	public static AngleAnimation getInstance() {
		if (anim == null) {
			anim = new AngleAnimation();
		}
		return anim;
	}

	/**
	 * Queue of gift views; the head is the one on screen, later entries wait their turn.
	 */
	List<View> giftViews = new ArrayList<View>();
	FrameLayout frameLayout = null;
	private GiftAnimTipUtil util = null;
	/**
	 * True only during the restart made from the fade-out end, so the head is not added twice and
	 * the early return is skipped.
	 */
	boolean isReplay = false;
	int music = 0;

	/**
	 * 
	 * @param view
	 *            礼物view
	 * @param frameLayout
	 *            容器
	 * @param music
	 *            音效资源，0表示无音效
	 */
	public void startAnim(View view, FrameLayout frameLayout, int music) {
		this.frameLayout = frameLayout;
		// Overwritten on every call, even ones that only queue, so a replayed gift uses the music
		// of the latest call.
		this.music = music;
		if (!isReplay) {
			giftViews.add(view);
		}
		// Example: A arrives, size 1, plays; B arrives, size 2, returns and waits until A has
		// faded out.
		if (giftViews.size() > 1 && !isReplay) {
			return;
		}
		isReplay = false;

		frameLayout.addView(view);
		frameLayout.setEnabled(true);
		ObjectAnimator anim = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
		anim.setDuration(250);
		anim.start();
		if (util == null)
			util = GiftAnimTipUtil.getInstance();
		if (music != 0) {
			util.playMusic(music);
		}
		anim.addListener(new AnimatorListener() {

			@Override
			public void onAnimationStart(Animator arg0) {
			}

			@Override
			public void onAnimationRepeat(Animator arg0) {
			}

			@Override
			public void onAnimationEnd(Animator arg0) {
				// Only message 1 carries the view; messages 2 and 3 rely on the handler having
				// stored it, which the 378 ms delay, shorter than 693 ms, ensures.
				Message msg =mhandler.obtainMessage();
				msg.obj =  view;
				msg.what = 1;
				mhandler.sendMessageDelayed(msg, 378);
				mhandler.sendEmptyMessageDelayed(2, 693);
				// Times count from the fade-in end: feather at 378 ms, wing at 693 ms, fade-out at
				// 5435 ms.
				mhandler.sendEmptyMessageDelayed(3, 5435);
			}

			@Override
			public void onAnimationCancel(Animator arg0) {
			}
		});

	}

	Handler mhandler = new Handler() {
		View view = null;

		@Override
		public void handleMessage(android.os.Message msg) {
			if (msg.obj != null) {
				view = (View) msg.obj;

			}
			switch (msg.what) {
			case 1:
				MyAnimationDrawable.animateRawManuallyFromXML(R.anim.gift_tower_feather, (ImageView) view.findViewById(R.id.image_feather), new Runnable() {

					@Override
					public void run() {

					}
				}, new Runnable() {

					@Override
					public void run() {

					}
				});
				break;
			case 2:
				MyAnimationDrawable.animateRawManuallyFromXML(R.anim.gift_tower_wing_begin, (ImageView) view.findViewById(R.id.image_wing), new Runnable() {

					@Override
					public void run() {

					}
				}, new Runnable() {

					@Override
					public void run() {

					}
				});
				break;
			case 3:
				ObjectAnimator anim3 = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f);
				anim3.setDuration(700);
				anim3.start();
				anim3.addListener(new AnimatorListener() {

					@Override
					public void onAnimationStart(Animator arg0) {
					}

					@Override
					public void onAnimationRepeat(Animator arg0) {
					}

					@Override
					public void onAnimationEnd(Animator arg0) {
						if (giftViews != null && giftViews.size() > 0) {
							// Clears every child of the container, not just this view, then drops
							// the head from the queue.
							frameLayout.removeAllViews();
							giftViews.remove(0);
							isReplay = false;
							frameLayout.setEnabled(false);
							// The next queued gift, if any, is replayed.
							if (giftViews.size() > 0) {
								isReplay = true;
								startAnim(giftViews.get(0), frameLayout, music);
							}
						}
					}

					@Override
					public void onAnimationCancel(Animator arg0) {

					}
				});
				break;
			}
		}
	};

}
