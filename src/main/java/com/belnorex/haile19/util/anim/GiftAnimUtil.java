/*
 * Flies a gift image across a FrameLayout in two one-second phases. showOneAnimTips inflates a
 * hidden gift view animWidth pixels square and loads the image into it; if gifType is not 0, it
 * also runs an animated VIP background. The first set grows the view from 0.1 to 2 times its size
 * while moving it from the start point to the screen centre. When that ends, animAfter shrinks it
 * back to 0.1 while moving it to the end point, then removes it from its parent. animWidth and the
 * points table are static and shared by all callers.
 */
package com.belnorex.haile19.util.anim;

import android.graphics.Point;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.belnorex.haile19.R;
import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.util.glide.GlideImageUtil;

/**
 * 礼物动画工具类
 */
public class GiftAnimUtil {

    private static final long animDurTime = 1000L;
    private static final long animStartOffTime = 500L;
    private static float scale_enlarge = 2.0f;
    private static float scale_zoom = 0.1f;

    public static int animWidth = 0;

    // 礼物飞行的位置点，最后一个对应 -1
    public static Point[] points = new Point[10];

    public static void showOneAnimTips(final BaseActivity activity, final FrameLayout layout, final Point start,
                                       final Point end, String imgURL, int gifType) {

        // Computed on first use, so BaseActivity.screenWidth must be set by then; at 1080 px this
        // gives (int)(1080 / 5.5) = 196. If the width is still 0, animWidth stays 0 and is
        // computed again on the next call.
        if (animWidth == 0) {
            animWidth = (int) (BaseActivity.screenWidth / 5.5);
        }

        Log.d("Point", "startX=" + start.x + " startY=" + start.y);
        Log.d("Point", "endX=" + end.x + " endY=" + end.y);

        if (layout != null) {
            final View tipView = oneImageGift(activity, layout, imgURL, gifType);
            // 起点与终点之间的半程偏移

            final int w2 = (start.x - end.x) / 2;
            final int h2 = (start.y - end.y) / 2;
            // The deltas are pixel offsets from the view's layout position, and the scale below
            // has no pivot, so it grows from the top-left corner. Adding animWidth * 0.9 / 2
            // centres the 0.1-size view where the full view would sit. screenWidth / 2 - animWidth
            // centres the doubled view. With animWidth 196 on a 1080 px screen, x runs from
            // start.x + 88.2 to 344.
            TranslateAnimation translateAnimation = new TranslateAnimation(
                    start.x + animWidth * (1 - scale_zoom) / 2, BaseActivity.screenWidth / 2
                    - scale_enlarge * animWidth / 2, start.y + animWidth * (1 - scale_zoom) / 2,
                    BaseActivity.screenHeight / 2 - scale_enlarge * animWidth / 2);
            translateAnimation.setDuration(animDurTime);
            translateAnimation.setFillAfter(true);

            ScaleAnimation scaleAnimation = new ScaleAnimation(scale_zoom, scale_enlarge, scale_zoom, scale_enlarge);
            scaleAnimation.setDuration(animDurTime);
            scaleAnimation.setFillAfter(true);

            // false lets each child keep its own interpolator; fillAfter holds the doubled view at
            // the centre until animAfter replaces the set.
            AnimationSet animationSet = new AnimationSet(false);
            animationSet.addAnimation(scaleAnimation);
            animationSet.addAnimation(translateAnimation);
            animationSet.setFillAfter(true);

            // setAnimation followed by start() runs the set on the view's next draw, and the
            // layout and invalidate calls request that draw.
            tipView.clearAnimation();
            tipView.setAnimation(animationSet);
            tipView.bringToFront();
            layout.forceLayout();
            layout.invalidate();
            animationSet.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {
                    tipView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    animAfter(true, activity, tipView, end, w2, h2);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            // 设置动画开始
            animationSet.start();
        }

    }

    static void animAfter(boolean b, BaseActivity activity, final View tipView, final Point end, int w2, int h2) {

        TranslateAnimation translateAnimation;
        // showOneAnimTips always passes true, so the flight continues from the screen centre where
        // the first phase left the view; the false branch starts at the midpoint between start and
        // end.
        if (b == false) {
            translateAnimation = new TranslateAnimation(end.x + w2, end.x
                    + (1 - scale_zoom) * animWidth / 2, end.y + h2, end.y
                    + (1 - scale_zoom) * animWidth / 2);
        } else {
            translateAnimation = new TranslateAnimation(BaseActivity.screenWidth / 2
                    - scale_enlarge * animWidth / 2,
                    end.x + (1 - scale_zoom) * animWidth / 2,
                    BaseActivity.screenHeight / 2 - scale_enlarge * animWidth / 2,
                    end.y + (1 - scale_zoom) * animWidth / 2);

        }

        translateAnimation.setDuration(animDurTime);
        translateAnimation.setFillAfter(true);
        // Reverses the first phase, from 2 times down to 0.1 times, and ends at the end point with
        // the same corner correction.
        ScaleAnimation scaleAnimation = new ScaleAnimation(scale_enlarge, scale_zoom, scale_enlarge, scale_zoom);
        scaleAnimation.setDuration(animDurTime);
        scaleAnimation.setFillAfter(true);
        AnimationSet animationSet2 = new AnimationSet(false);
        animationSet2.addAnimation(scaleAnimation);
        animationSet2.addAnimation(translateAnimation);
        animationSet2.setFillAfter(true);
        tipView.clearAnimation();

        tipView.setAnimation(animationSet2);

        animationSet2.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                tipView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Removal is deferred to a later turn of the main loop instead of being done
                // inside the animation callback itself.
                Handler handler = new Handler();
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        if (tipView.getParent() != null)
                            ((FrameLayout) (tipView.getParent())).removeView(tipView);
                    }
                };
                handler.post(runnable);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        animationSet2.start();
    }

    private static View oneImageGift(final BaseActivity activity, final FrameLayout layout, final String imgURL,
                                     int gifType) {
        final View tipView = LayoutInflater.from(activity).inflate(R.layout.oneimagegift, null);
        final ImageView oneImg = (ImageView) tipView.findViewById(R.id.one_image_gift);
        ViewGroup.LayoutParams lp1 = oneImg.getLayoutParams();
        lp1.height = animWidth;
        lp1.width = animWidth;
        tipView.setLayoutParams(lp1);
        tipView.setFocusable(false);
        // 动态设置VIPgif的背景
        ImageView img_vip_gif_bg = (ImageView) tipView.findViewById(R.id.img_vip_gif_bg);
        // A nonzero gifType shows and starts the VIP background, whose drawable must be an
        // animation list.
        if (gifType == 0) {
            img_vip_gif_bg.setVisibility(View.GONE);
        } else {
            img_vip_gif_bg.setVisibility(View.VISIBLE);
            ((AnimationDrawable) img_vip_gif_bg.getDrawable()).start();
        }
        GlideImageUtil.setPhotoFast(activity, null, imgURL, oneImg, R.drawable.ic_gf_default_photo);
        layout.addView(tipView);
        layout.bringChildToFront(tipView);
        layout.invalidate();
        layout.setFocusable(false);
        // The view stays invisible until the first set starts, so it does not flash at its layout
        // position before it moves.
        tipView.setVisibility(View.INVISIBLE);
        tipView.requestFocus();

        return tipView;
    }

    /**
     * -1 stands for the last slot, index 9; other values are used as indexes directly, so valid
     * input is -1 or 0 to 9.
     */
    public static Point getPoint(int num) {
        int tag = 0;
        tag = num;
        switch (tag) {
            case -1:
                tag = points.length - 1;
                break;
            default:
                break;
        }
        return points[tag];
    }
}
