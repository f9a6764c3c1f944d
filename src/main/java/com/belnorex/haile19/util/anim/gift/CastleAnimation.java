/*
 * Plays one castle gift view at a time: a 250 ms fade-in, then ribbon and firework frame
 * animations with optional sound, and after 6 s a 700 ms fade-out that removes the view and
 * replays the next queued one. Later calls only join giftViews while one plays; isReplay marks the
 * restart done from the fade-out end.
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

public class CastleAnimation {
	private static CastleAnimation anim = null;

	private CastleAnimation() {

	}

	/**
	 * 单例
	 * 
	 * @return
	 */
	public static CastleAnimation getInstance() {
		if (anim == null) {
			anim = new CastleAnimation();
		}
		return anim;
	}

	List<View> giftViews = new ArrayList<View>();
	FrameLayout frameLayout = null;
	GiftAnimTipUtil util = null;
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
		// Replaced on every call, including ones that only queue, so a replayed castle plays the
		// latest call's sound.
		this.music = music;
		if (!isReplay) {
			giftViews.add(view);
		}
		// Only the first queued view passes; e.g. with one castle playing, a second call makes
		// size 2 and returns.
		if (giftViews.size() > 1 && !isReplay) {
			return;
		}
		isReplay = false;

		frameLayout.addView(view);
		frameLayout.setEnabled(true);
		ObjectAnimator anim = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
		anim.setDuration(250);
		anim.start();
		// Fetched here, before the listener fires, because case 1 of the handler calls
		// util.playMusic.
		if (util == null)
			util = GiftAnimTipUtil.getInstance();
		anim.addListener(new AnimatorListener() {

			@Override
			public void onAnimationStart(Animator arg0) {
			}

			@Override
			public void onAnimationRepeat(Animator arg0) {
			}

			@Override
			public void onAnimationEnd(Animator arg0) {
				Message msg =mhandler.obtainMessage();
				msg.obj =  view;
				msg.what = 1;
				mhandler.sendMessageDelayed(msg, 378);
				// Delays count from the fade-in end: effects at 378 ms, fade-out at 6000 ms.
				// Message 2 carries no view and reuses the one stored from message 1.
				mhandler.sendEmptyMessageDelayed(2, 6000);			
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
				MyAnimationDrawable.animateRawManuallyFromXML(R.anim.gift_castle_ribbon_begin, (ImageView) view.findViewById(R.id.image_ribbon), new Runnable() {

					@Override
					public void run() {

					}
				}, new Runnable() {

					@Override
					public void run() {
					}
				});

				MyAnimationDrawable.animateRawManuallyFromXML(R.anim.gift_castle_firework, (ImageView) view.findViewById(R.id.image_firework), new Runnable() {

					@Override
					public void run() {

					}
				}, new Runnable() {

					@Override
					public void run() {
					}
				});

				if (music != 0) {
					util.playMusic(music);
				}
				break;
			case 2:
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
							// Clears the whole container, then drops the finished head so the next
							// entry, if any, becomes the head.
							frameLayout.removeAllViews();
							giftViews.remove(0);
							frameLayout.setEnabled(false);
							isReplay = false;
							// Queued castles replay once the current castle has faded out.
							if (giftViews.size() > 0) {
								// Set before the call so startAnim neither re-adds the head nor
								// returns early; startAnim then resets it.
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
