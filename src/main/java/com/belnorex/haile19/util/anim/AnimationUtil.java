/*
 * Drives a ripple made of three image rings inside one RelativeLayout. Each constructor finds the
 * rings by id, can give them a background resource or a Glide-loaded image, stores scale and
 * duration, and then builds one scale-and-fade set per ring. showWaveAnimation shows the layout
 * and starts the rings one duration apart, so they pulse out of step. cancalWaveAnimation hides
 * the layout and clears all three rings. scale and duration must be set before initAnimation runs,
 * because the sets read them when they are built.
 */
package com.belnorex.haile19.util.anim;

import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.belnorex.haile19.R;
import com.belnorex.haile19.util.StringUtil;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 动画工具类
 */
public class AnimationUtil {

    /**
     * Default stagger between rings, in milliseconds; one full pulse lasts three times this value.
     */
    private static final int ANIMATIONEACHOFFSET = 1000;
    private static final float SCALE = 1.5f;
    /**
     * Used as the repeat count; -1 equals Animation.INFINITE, so each pulse repeats until it is
     * cleared.
     */
    private static final int REPEATTIME = -1;
    RelativeLayout layout_wave;
    ImageView wave2;
    ImageView wave3;
    private ImageView wave1;
    // 波浪动画时间
    private int duration = ANIMATIONEACHOFFSET;
    /**
     * End size as a multiple of the ring's own size; 1.5 grows a 100 px ring to 150 px by the end
     * of each pulse.
     */
    private float scale = SCALE;
    /**
     * Each ring has its own set, so each keeps its own start time and the stagger holds across
     * repeats.
     */
    private AnimationSet aniSet;
    AnimationSet aniSet2;
    AnimationSet aniSet3;

    /**
     * 默认构造方法动画播放
     *
     * @param layout_wave RelativeLayout
     * @param scale       动画大小
     */
    public AnimationUtil(RelativeLayout layout_wave, float scale) {
        // The layout must contain views with ids wave1, wave2 and wave3, because every later call
        // uses them without a null check.
        this.layout_wave = layout_wave;
        this.scale = scale;
        wave1 = (ImageView) layout_wave.findViewById(R.id.wave1);
        wave2 = (ImageView) layout_wave.findViewById(R.id.wave2);
        wave3 = (ImageView) layout_wave.findViewById(R.id.wave3);
        initAnimation();
    }

    /**
     * 改变动画播放时间
     *
     * @param layout_wave RelativeLayout
     * @param scale       动画缩放大小
     * @param duration    动画时间
     */
    public AnimationUtil(RelativeLayout layout_wave, float scale, int duration) {
        this.layout_wave = layout_wave;
        this.scale = scale;
        this.duration = duration;
        wave1 = (ImageView) layout_wave.findViewById(R.id.wave1);
        wave2 = (ImageView) layout_wave.findViewById(R.id.wave2);
        wave3 = (ImageView) layout_wave.findViewById(R.id.wave3);
        initAnimation();
    }

    /**
     * 设置波浪动画背景
     *
     * @param layout_wave        RelativeLayout
     * @param scale              动画缩放大小 （根据图片自己适配）
     * @param backgroundResource 图片背景
     */
    public AnimationUtil(RelativeLayout layout_wave, float scale, int backgroundResource, int duration) {
        // The background resource goes on all three rings; duration sets both the stagger and the
        // pulse length.
        this.layout_wave = layout_wave;
        this.scale = scale;
        wave1 = (ImageView) layout_wave.findViewById(R.id.wave1);
        wave2 = (ImageView) layout_wave.findViewById(R.id.wave2);
        wave3 = (ImageView) layout_wave.findViewById(R.id.wave3);
        wave1.setBackgroundResource(backgroundResource);
        wave2.setBackgroundResource(backgroundResource);
        wave3.setBackgroundResource(backgroundResource);
        this.duration = duration;
        initAnimation();
    }

    /**
     * 设置波浪动画背景
     *
     * @param layout_wave RelativeLayout
     * @param scale       动画缩放大小 （根据图片自己适配）
     * @param url         图片背景URL
     */
    public AnimationUtil(RelativeLayout layout_wave, float scale, String url, int duration) {
        this.layout_wave = layout_wave;
        this.scale = scale;
        wave1 = (ImageView) layout_wave.findViewById(R.id.wave1);
        wave2 = (ImageView) layout_wave.findViewById(R.id.wave2);
        wave3 = (ImageView) layout_wave.findViewById(R.id.wave3);
        // A blank URL skips loading and leaves whatever the rings already show; otherwise each
        // ring gets its own Glide request, which keeps the original download in the disk cache and
        // shows no placeholder.
        if (StringUtil.isNotBlank(url)) {
            Glide.with(layout_wave.getContext()).load(url).diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .placeholder(0).into(wave1);
            Glide.with(layout_wave.getContext()).load(url).diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .placeholder(0).into(wave2);
            Glide.with(layout_wave.getContext()).load(url).diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .placeholder(0).into(wave3);
        }
        this.duration = duration;
        initAnimation();
    }

    private void initAnimation() {
        aniSet = getNewAnimationSet();
        aniSet2 = getNewAnimationSet();
        aniSet3 = getNewAnimationSet();
    }

    private AnimationSet getNewAnimationSet() {

        // true makes the scale and fade children share one interpolator, so size and opacity
        // change in step.
        AnimationSet animSet = new AnimationSet(true);

        // Grows from 1 to scale around the ring's centre (pivot 0.5, 0.5 of its own size), so it
        // spreads evenly in all directions.
        ScaleAnimation scaleani = new ScaleAnimation(1, scale,
                1, scale,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scaleani.setRepeatCount(REPEATTIME);
        // With the default 1000 ms, one pulse takes 3000 ms; starting the rings at 0, 1000 and
        // 2000 ms puts them a third of a pulse apart.
        scaleani.setDuration(duration * 3);

        // Fades from opaque to transparent over the same length, so a ring disappears just as it
        // reaches full size.
        AlphaAnimation alphaani = new AlphaAnimation(1, 0);
        alphaani.setRepeatCount(REPEATTIME);
        alphaani.setDuration(duration * 3);

        animSet.addAnimation(scaleani);
        animSet.addAnimation(alphaani);
        return animSet;
    }

    /**
     * <b>启动波浪动画</b>
     */
    public void showWaveAnimation() {
        Log.d("WaveAnim", "启动用户说话动画");
        layout_wave.setVisibility(View.VISIBLE);
        wave1.startAnimation(aniSet);

        // Each delayed start is delivered on the main thread, where views may be touched; an error
        // shows as a short toast instead of being thrown.
        Observable.timer(duration, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                wave2.startAnimation(aniSet2);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Toast.makeText(layout_wave.getContext(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

        Observable.timer(duration * 2, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                wave3.startAnimation(aniSet3);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Toast.makeText(layout_wave.getContext(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * <b>关闭波浪动画</b>
     */
    public void cancalWaveAnimation() {
        Log.d("WaveAnim", "取消用户说话动画");
        // INVISIBLE hides the layout but keeps its space in the parent; clearing stops the
        // repeating sets.
        layout_wave.setVisibility(View.INVISIBLE);
        wave1.clearAnimation();
        wave2.clearAnimation();
        wave3.clearAnimation();
    }
}
