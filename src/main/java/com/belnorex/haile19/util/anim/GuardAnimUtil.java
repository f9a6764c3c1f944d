/*
 * Shows a one-line entry banner with a nickname and a circular avatar. The banner slides in from
 * the left edge with an overshoot, holds for a second, then slides off to the right and is removed
 * from its container. showGuardAnimTips builds and attaches the view through guardView, then
 * guardViewIn plays the entry. The entry's end listener schedules guardViewOut, whose own end
 * listener detaches the view. A static isRunning flag lets only one banner play at a time: a
 * request that arrives while it is set is dropped, not queued.
 */
package com.belnorex.haile19.util.anim;

import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnorex.haile19.R;
import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.util.ScreenUtil;
import com.belnorex.haile19.util.glide.GlideCircleTransform;
import com.belnorex.haile19.util.glide.GlideImageUtil;

/**
 * 守护进场动画
 */
public class GuardAnimUtil {

    /**
     * Static, so it is shared by every caller of this class. It is set when a banner starts and
     * cleared only when the exit finishes with the view still attached, or when init() runs.
     */
    static boolean isRunning = false;
    private static GuardAnimUtil INSTANCE = null;
    //动画进入出去的时间
    private static final long animDurTime = 1000l;
    //动画延迟时间
    private static final long delayTime = 1000l;

    /**
     * Creates the instance on first call and returns the same object afterwards; the class keeps
     * no state of its own in that instance.
     */
    public static GuardAnimUtil getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new GuardAnimUtil();
        }
        return INSTANCE;
    }

    /**
     * Only resets the flag and leaves any banner on screen alone. Calling this during a running
     * animation lets a second banner be stacked over the first.
     */
    public static void init() {
        isRunning = false;
    }

    public void showGuardAnimTips(BaseActivity context, FrameLayout guardFl, String nickText, String picPath) {

        if (guardFl == null) {
            return;
        }

        // Check-then-set gate: a second call before the current banner is removed returns without
        // showing anything.
        if (isRunning) {
            return;
        } else {
            isRunning = true;
        }
        View view = guardView(context, guardFl, nickText, picPath);
        guardViewIn(view);
    }


    private void guardViewIn(final View view) {

        // Example: on a 1080-pixel-wide screen, x runs from -1080 (fully off the left edge) to 0.
        // y starts and ends at the same value, half the screen height passed through px2dip, so
        // the motion is purely horizontal.
        TranslateAnimation translateAnim = new TranslateAnimation(-BaseActivity.screenWidth, 0, ScreenUtil.px2dip(view.getContext(), BaseActivity.screenHeight / 2), ScreenUtil.px2dip(view.getContext(), BaseActivity.screenHeight / 2));
        translateAnim.setInterpolator(new OvershootInterpolator());//回弹
        translateAnim.setDuration(animDurTime);
        // Fill-after keeps the banner at x = 0 when the slide ends; without it the view would jump
        // back to its start offset during the hold.
        translateAnim.setFillAfter(true);

        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(translateAnim);
        animationSet.setFillAfter(true);

        view.setAnimation(animationSet);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // guardView adds the view as INVISIBLE so it does not flash at its layout position
                // before the slide begins.
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

                // Holds the banner for delayTime (1000 ms) before the exit. Entry, hold and exit
                // together take about three seconds.
                view.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        guardViewOut(view);
                    }
                }, delayTime);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        animationSet.start();
    }


    final void guardViewOut(final View view) {

        // Removes the finished entry animation so the exit set replaces it. The exit starts at x =
        // 0, the same place the entry's fill-after left the view.
        view.clearAnimation();

        TranslateAnimation translateAnim = new TranslateAnimation(0, BaseActivity.screenWidth, ScreenUtil.px2dip(view.getContext(), BaseActivity.screenHeight / 2), ScreenUtil.px2dip(view.getContext(), BaseActivity.screenHeight / 2));
        // Anticipate makes the banner pull back slightly before it moves right by one screen
        // width.
        translateAnim.setInterpolator(new AnticipateInterpolator());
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

                // Removal is posted to the view's queue so the view leaves its parent after the
                // animation-end callback has returned, not during it.
                view.post(new Runnable() {

                    @Override
                    public void run() {

                        // If the view is already detached, isRunning stays set and further banners
                        // are dropped until init() is called.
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


    private static View guardView(BaseActivity context, FrameLayout guardFl, String nickText, String picPath) {

        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with no root, so the XML root's layout params are ignored and addView below
        // gives it the FrameLayout's default ones.
        View view = inflater.inflate(R.layout.guard_anim, null);
        TextView tv_nick_text = view.findViewById(R.id.tv_nick_text);
        ImageView iv_user_head = view.findViewById(R.id.iv_user_head);
        tv_nick_text.setText(String.format("%s进入了房间", nickText));

        // Passes the avatar path, a circle transform and a default drawable to the image helper
        // for the head view.
        GlideImageUtil.setPhotoFast(context, GlideCircleTransform.getInstance(context), picPath, iv_user_head, R.drawable.ic_gf_default_photo);

        view.setFocusable(false);
        guardFl.addView(view);
        // Puts the new banner above every other child of the container so it is drawn on top.
        guardFl.bringChildToFront(view);
        guardFl.invalidate();
        guardFl.setFocusable(false);
        view.setVisibility(View.INVISIBLE);
        view.requestFocus();
        return view;
    }
}
