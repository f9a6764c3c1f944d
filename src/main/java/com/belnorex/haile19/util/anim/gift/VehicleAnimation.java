/*
 * Plays gift views one at a time in a FrameLayout. Each view slides in from beyond the left edge
 * while growing, then slides out past the right edge while growing further. One lazily created
 * instance holds a queue whose head is the view now playing. The end listener removes the head and
 * restarts with the next view, using isReplay so that view is not queued a second time.
 */
package com.belnorex.haile19.util.anim.gift;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class VehicleAnimation {
	
	private static VehicleAnimation anim = null;
	
	private VehicleAnimation() {
		
	}
	
	public static VehicleAnimation getInstance(){
		if(anim == null){
			anim = new VehicleAnimation();
		}
		
		return anim;
	}
	
	/**
	 * FIFO of pending views; index 0 is the one on screen while anything is playing.
	 */
	List<View> giftViews = new ArrayList<View>();
	private List<Integer> musics = new ArrayList<Integer>();
	private FrameLayout frameLayout = null;
	
	private int giftWidth = 0;
	
	private GiftAnimTipUtil util = null;
	
	public void startAnim(View giftView,final FrameLayout frameLayout,final int giftWidth){
		
		this.frameLayout = frameLayout;
		this.giftWidth = giftWidth;
		// Read and cleared at once, so the flag affects only this one call.
		boolean replay = isReplay;
		isReplay = false;
		if(!replay){
			giftViews.add(giftView);
		}
		
		if(util == null){
			util = GiftAnimTipUtil.getInstance();
		}
		
		// Only one vehicle plays at a time; queued views are started when the current one ends
		if(giftViews.size() > 1 && !replay){
			
		}else{
			
			frameLayout.addView(giftView);
			// With giftWidth 600, phase one moves from -600 to -120 and phase two from -120 to
			// 800, using integer division: 600/5 and 4*600/3.
			ObjectAnimator translationXAnim1 = ObjectAnimator.ofFloat(giftView, "translationX", -giftWidth,- giftWidth / 5);
			ObjectAnimator translationXAnim2 = ObjectAnimator.ofFloat(giftView, "translationX",- giftWidth/5, 4*giftWidth / 3);
			
			ObjectAnimator imageScaleXAnim1 = ObjectAnimator.ofFloat(giftView, "scaleX", 1f,1.5f);
			ObjectAnimator imageScaleYAnim1 = ObjectAnimator.ofFloat(giftView, "scaleY", 1f,1.5f);
			
			ObjectAnimator imageScaleXAnim2 = ObjectAnimator.ofFloat(giftView, "scaleX", 1.5f, 1.8f);
			ObjectAnimator imageScaleYAnim2 = ObjectAnimator.ofFloat(giftView, "scaleY", 1.5f, 1.8f);
			
			translationXAnim1.setDuration(3000);
			translationXAnim1.setInterpolator(new AccelerateDecelerateInterpolator());
			
			imageScaleXAnim1.setDuration(3000);
			imageScaleXAnim1.setDuration(3000);
			imageScaleYAnim1.setDuration(3000);
				
			imageScaleXAnim2.setDuration(2000);
			imageScaleYAnim2.setDuration(2000);
			
			translationXAnim2.setDuration(2000);
			
			AnimatorSet animatorAll = new AnimatorSet();
	        // Phase one runs 3000 ms, scaling 1 to 1.5 with eased motion; phase two runs 2000 ms,
	        // scaling 1.5 to 1.8.
	        animatorAll.play(translationXAnim1).with(imageScaleXAnim1).with(imageScaleYAnim1);
	        // after() starts phase two when phase one's translation ends, so a full pass takes
	        // 5000 ms.
	        animatorAll.play(translationXAnim2).with(imageScaleXAnim2).with(imageScaleYAnim2).after(translationXAnim1);
	        animatorAll.start();
			
			// Added after start(), but the end callback still arrives because it fires only when
			// the whole set finishes.
			animatorAll.addListener(new Animator.AnimatorListener() {
				
				@Override
				public void onAnimationStart(Animator animation) {
					
				}
				
				@Override
				public void onAnimationRepeat(Animator animation) {
				}
				
				@Override
				public void onAnimationEnd(Animator animation) {
					
					if(giftViews != null && giftViews.size() > 0){
						
						// Clears every child of the frame, not just the finished view.
						frameLayout.removeAllViews();
						
						giftViews.remove(0);
						isReplay = false;
						if(giftViews.size() > 0){
							// Set before the recursive call so startAnim plays the existing head
							// instead of appending it again.
							isReplay = true;
							VehicleAnimation.this.startAnim(giftViews.get(0),frameLayout,giftWidth);
						}
					}
					
				}
				
				@Override
				public void onAnimationCancel(Animator animation) {
				}
			});
		}
	}
	
	boolean isReplay = false;
}
