/*
 * Shows a vehicle entry banner in which a frame-by-frame vehicle animation plays beside a
 * nickname. The banner slides in from the right edge, holds for a second, then accelerates off the
 * left edge and is removed. The chain is the same as the guard banner: showRideAnimTips builds the
 * view through rideView, rideViewIn plays the entry and schedules rideViewOut, and rideViewOut
 * detaches the view. A static isRunning flag, separate from the guard banner's, allows one vehicle
 * banner at a time and drops any other request.
 */
package com.belnorex.haile19.util.anim;

import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnorex.haile19.R;
import com.belnorex.haile19.activity.BaseActivity;

/**
 * 座驾动画
 */
public class RideAnimUtil {
    /**
     * Shared by all callers. It is cleared only at the end of an exit with the view still
     * attached, or by init().
     */
    static boolean isRunning = false;
    //动画进入出去的时间
    private static final long animDurTime = 1000l;
    //动画延迟时间
    private static final long delayTime = 1000l;
    private static RideAnimUtil INSTANCE = null;

    public static RideAnimUtil getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new RideAnimUtil();
        }
        return INSTANCE;
    }

    /**
     * Resets the gate without touching a banner that may still be animating.
     */
    public static void init() {
        isRunning = false;
    }


    /**
     * Parallel arrays indexed by type: entry i of rideAnim pairs with entry i of rideBg, so valid
     * types are 0, 1 and 2.
     */
    int[] rideAnim = {R.drawable.anim_ride_bmw, R.drawable.anim_ride_ferrari, R.drawable.anim_ride_horse};
    int[] rideBg = {R.drawable.ride_bmw_bg, R.drawable.ride_ferrari_bg, R.drawable.ride_horse_bg};

    public void showRideAnimTips(BaseActivity context, FrameLayout rideFl, String nickText, int type) {

        if (rideFl == null) {
            return;
        }

        // Any call made while a banner is still on screen is discarded, not queued.
        if (isRunning) {
            return;
        } else {
            isRunning = true;
        }
        View view = rideView(context, rideFl, nickText, type);
        rideViewIn(view);
    }


    private void rideViewIn(final View view) {
        // Example: with a width of 1080, x runs from 1080 (just past the right edge) to 0. Unlike
        // the guard banner there is no vertical offset.
        TranslateAnimation translateAnim = new TranslateAnimation(BaseActivity.screenWidth, 0, 0, 0);
        translateAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        translateAnim.setDuration(animDurTime);
        // Fill-after holds the banner at x = 0 through the one-second pause.
        translateAnim.setFillAfter(true);

        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(translateAnim);
        animationSet.setFillAfter(true);

        view.setAnimation(animationSet);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

                // Waits delayTime (1000 ms) after the slide-in before starting the exit.
                view.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        rideViewOut(view);
                    }
                }, delayTime);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        animationSet.start();
    }


    final void rideViewOut(final View view) {

        // Drops the finished entry so the exit set takes over from the x = 0 resting place.
        view.clearAnimation();

        TranslateAnimation translateAnim = new TranslateAnimation(0, -BaseActivity.screenWidth, 0, 0);
        // Accelerate starts the exit slowly and speeds up as the banner leaves by the left edge.
        translateAnim.setInterpolator(new AccelerateInterpolator());
        translateAnim.setDuration(animDurTime);
        translateAnim.setFillAfter(true);

        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(translateAnim);
        animationSet.setFillAfter(true);

        view.setAnimation(animationSet);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

                // Removal is posted so it runs after the animation callback has returned.
                view.post(new Runnable() {

                    @Override
                    public void run() {

                        // A view already detached leaves isRunning set, which blocks later banners
                        // until init().
                        if (view.getParent() != null) {
                            isRunning = false;
                            FrameLayout parent = (FrameLayout) view.getParent();
                            parent.removeView(view);
                        }
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        animationSet.start();
    }


    private View rideView(BaseActivity context, FrameLayout rideFl, String nickText, int type) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.ride_anim, null);
        TextView tv_nick_text = view.findViewById(R.id.tv_nick_text);
        ImageView iv_ride = view.findViewById(R.id.iv_ride);
        FrameLayout layout_txt = view.findViewById(R.id.layout_txt);
        tv_nick_text.setText(String.format("%s进入了广场", nickText));
        // A type outside 0..2 throws ArrayIndexOutOfBoundsException here, before the view is
        // added, and isRunning has already been set by then.
        iv_ride.setImageResource(rideAnim[type]);
        layout_txt.setBackgroundResource(rideBg[type]);
        // The cast needs each rideAnim resource to inflate to an AnimationDrawable. Starting it
        // lets the vehicle frames cycle while the banner slides.
        AnimationDrawable animationDrawable = (AnimationDrawable) iv_ride.getDrawable();
        animationDrawable.start();
        view.setFocusable(false);
        rideFl.addView(view);
        rideFl.bringChildToFront(view);
        rideFl.invalidate();
        rideFl.setFocusable(false);
        // The view is kept hidden until the entry set's onAnimationStart makes it visible.
        view.setVisibility(View.INVISIBLE);
        view.requestFocus();
        return view;
    }
}
