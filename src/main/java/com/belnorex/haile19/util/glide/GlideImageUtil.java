/*
 * Static helpers load images into ImageViews with Glide, each fixing the crop, the error drawable,
 * the disk-cache mode and an optional transformation. Overloads taking BaseActivity do nothing
 * when it is null. Most of them clear the view's request while the activity is finishing, and the
 * resource-id loaders just skip the load instead. The Context, Activity and corner-image overloads
 * check no null, and only the Activity one checks finishing. Without a transformation, most URL
 * loaders turn the fade off with crossFade(0).
 */
package com.belnorex.haile19.util.glide;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.belnorex.haile19.R;
import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.util.ScreenUtil;

/**
 * 对Glide加载框架的封装
 * 
 */
public class GlideImageUtil {

    /**
     * 加载和缓存图片
     *
     * @param activity    显示活动
     * @param transformation 圆角

     * @param imageUrl    图片地址
     * @param imageView   显示视图
     * @param defaultResId 默认图片
     */
    public static void setPhotoFast(BaseActivity activity,BitmapTransformation transformation, String imageUrl, ImageView imageView, int defaultResId) {
        // A null activity starts no load, and the view keeps whatever it showed before.
        if (activity != null) {
            if (!activity.isFinishing()) {
                if (transformation == null) {
                    // SOURCE keeps only the original download on disk, so each display decodes and
                    // crops it again.
                    Glide.with(activity).load(imageUrl).centerCrop().error(defaultResId).diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .crossFade(0).into(imageView);
                } else {
                    Glide.with(activity).load(imageUrl).centerCrop().error(defaultResId).diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .transform(transformation).into(imageView);
                }
            } else {
                // For a finishing activity, any pending request on the view is cancelled instead
                // of a new one being tied to it.
                Glide.clear(imageView);
            }
        }
    }

    /**
     * No activity state is checked here, so the load always starts with whatever context is given.
     */
    public static void setPhotoFast(Context context, BitmapTransformation transformation, String imageUrl, ImageView imageView, int defaultResId) {

        if (transformation == null) {
            Glide.with(context).load(imageUrl).centerCrop().error(defaultResId).diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .crossFade(0).into(imageView);
        } else {
            Glide.with(context).load(imageUrl).centerCrop().error(defaultResId).diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .transform(transformation).into(imageView);
        }
    }



    /**
     * 加载和缓存图片
     * 带大小模式
     *
     * @param activity    显示活动
     * @param transformation 圆角
     * @param imageUrl    图片地址
     * @param imageView   显示视图
     * @param defaultResId 默认图片

     */
    public static void setPhotoFast(BaseActivity activity, BitmapTransformation transformation, String imageUrl, ImageView imageView, int defaultResId, int width, int height) {
        // Width and height go through ScreenUtil.dip2px before override, so callers pass dp
        // values. The memory cache is skipped and RESULT stores the resized image on disk.
        if (activity != null) {
            if (!activity.isFinishing()) {
                if (transformation == null) {
                    Glide.with(activity).load(imageUrl).centerCrop().error(defaultResId).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.RESULT)
                            .crossFade(0).override(ScreenUtil.dip2px(activity, width), ScreenUtil.dip2px(activity, height)).into(imageView);
                } else {
                    Glide.with(activity).load(imageUrl).centerCrop().error(defaultResId).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.RESULT)
                            .transform(transformation).override(ScreenUtil.dip2px(activity, width), ScreenUtil.dip2px(activity, height)).into(imageView);
                }
            } else {
                Glide.clear(imageView);
            }
        }
    }

    public static void setPhotoFast(final Activity activity, BitmapTransformation transformation, String imageUrl, ImageView imageView,
                                     int defaultResId, int errorResId) {
        // Unlike the BaseActivity overloads, a null activity is not checked before isFinishing is
        // called.
        if (!activity.isFinishing()) {

            if (transformation == null) {
                // defaultResId shows on failure and errorResId while loading; the transformation
                // branch sets no placeholder.
                Glide.with(activity).load(imageUrl).centerCrop().error(defaultResId).placeholder(errorResId)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE).crossFade(0).into(imageView);
            } else {
                Glide.with(activity).load(imageUrl).centerCrop().error(defaultResId).
                        diskCacheStrategy(DiskCacheStrategy.SOURCE).transform(transformation).into(imageView);
            }

        } else {
            Glide.clear(imageView);
        }
    }

    public static void setPhotoResourceId(BaseActivity activity,BitmapTransformation transformation, int resourceID, ImageView imageView) {

        // Loads a drawable resource id, applying only the given transformation, without a
        // centre-crop call.
        if(activity != null && !activity.isFinishing()) {
            Glide.with(activity).load(resourceID).transform(transformation).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imageView);
        }
    }

    public static void setPhotoResourceId(BaseActivity activity,int resourceID, ImageView imageView) {

        if(activity != null && !activity.isFinishing()) {
            // No disk-cache mode is set, so Glide's default applies.
            Glide.with(activity).load(resourceID). centerCrop().into(imageView);
        }

    }

    public static void setGifResourceId(BaseActivity activity,int resourceID, ImageView imageView) {

        if(activity != null && !activity.isFinishing()) {
            // asGif forces the GIF decoder for the resource.
            Glide.with(activity).load(resourceID).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imageView);
        }

    }

    public static void setGifResourceIdWithTimes(BaseActivity activity,int resourceID, int wTimes, ImageView imageView) {
        // wTimes is passed to GlideDrawableImageViewTarget as the maximum loop count for an
        // animated drawable.
        if(activity != null && !activity.isFinishing())
        Glide.with(activity).load(resourceID).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(new com.bumptech.glide.request.target.GlideDrawableImageViewTarget(imageView, wTimes));
    }
    /**
     * 加载和缓存图片
     *
     * @param activity
     *            显示活动
     * @param transformation
     *            圆角

     * @param imageUrl
     *            图片地址
     * @param imageView
     *            显示视图
     * @param defaultResId
     *            默认图片
     */
    public static void setBlurImage(BaseActivity activity, BitmapTransformation transformation, String imageUrl, ImageView imageView, int defaultResId) {
        if(activity != null) {
            if (!activity.isFinishing()) {
                if (transformation == null) {
                    // Blur is applied on every load.
                    Glide.with(activity).load(imageUrl).centerCrop().error(defaultResId).crossFade(0)
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE).bitmapTransform(new Transformation[]{new BlurTransformation(activity)}).into(imageView);
                } else {
                    // The blur runs first and the extra transformation second, so it shapes the
                    // already blurred bitmap.
                    Glide.with(activity).load(imageUrl).centerCrop().error(defaultResId).crossFade(0)
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE).bitmapTransform(new Transformation[]{new BlurTransformation(activity), transformation}).into(imageView);
                }
            } else {
                Glide.clear(imageView);
            }
        }
    }
    
    /**
     * Centre-crop runs before the rounding transform. ALL caches both the original and the
     * transformed result, the default cross-fade is kept, and no activity state is checked.
     */
    public static void loadCornerImage(Context context,ImageView imageView,String imgUrl){
		Glide.with(context).load(imgUrl).error(R.drawable.ic_gf_default_photo).crossFade().priority(Priority.NORMAL).diskCacheStrategy(DiskCacheStrategy.ALL)
        .bitmapTransform(new Transformation[]{new CenterCrop(context),new GlideRoundTransform(context,7)}).into(imageView);
    }
    
}
