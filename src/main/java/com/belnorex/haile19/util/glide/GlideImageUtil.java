package com.belnorex.haile19.util.glide;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.i;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.f;
import com.bumptech.glide.load.resource.bitmap.d;
import com.bumptech.glide.load.resource.bitmap.e;
import com.belnorex.haile19.R;
import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.util.DensityUtils;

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
    public static void setPhotoFast(BaseActivity activity,d transformation, String imageUrl, ImageView imageView, int defaultResId) {
        // When the activity is finishing, any pending load into the view is cleared instead of
        // starting a new one. A null activity does nothing.
        if (activity != null) {
            if (!activity.isFinishing()) {
                if (transformation == null) {
                    i.a(activity).a(imageUrl).a().e(defaultResId).a(DiskCacheStrategy.SOURCE)
                            .a(0).a(imageView);
                } else {
                    i.a(activity).a(imageUrl).a().e(defaultResId).a(DiskCacheStrategy.SOURCE)
                            .a(transformation).a(imageView);
                }
            } else {
                i.a(imageView);
            }
        }
    }

    /**
     * This overload has no finishing check, so a caller passing an Activity as a Context gets no
     * lifecycle guard here.
     */
    public static void setPhotoFast(Context context, d transformation, String imageUrl, ImageView imageView, int defaultResId) {

        if (transformation == null) {
            i.b(context).a(imageUrl).a().e(defaultResId).a(DiskCacheStrategy.SOURCE)
                    .a(0).a(imageView);
        } else {
            i.b(context).a(imageUrl).a().e(defaultResId).a(DiskCacheStrategy.SOURCE)
                    .a(transformation).a(imageView);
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
    public static void setPhotoFast(BaseActivity activity, d transformation, String imageUrl, ImageView imageView, int defaultResId, int width, int height) {
        // Width and height are given in dp and converted to pixels before the load. With
        // DiskCacheStrategy.RESULT, the resized result is cached rather than the source image.
        if (activity != null) {
            if (!activity.isFinishing()) {
                if (transformation == null) {
                    i.a(activity).a(imageUrl).a().e(defaultResId).a(true).a(DiskCacheStrategy.RESULT)
                            .a(0).a(DensityUtils.dp2px(activity, width), DensityUtils.dp2px(activity, height)).a(imageView);
                } else {
                    i.a(activity).a(imageUrl).a().e(defaultResId).a(true).a(DiskCacheStrategy.RESULT)
                            .a(transformation).a(DensityUtils.dp2px(activity, width), DensityUtils.dp2px(activity, height)).a(imageView);
                }
            } else {
                i.a(imageView);
            }
        }
    }

    /**
     * This overload does not null-check the activity. The error image is applied only when there
     * is no transformation.
     */
    public static void setPhotoFast(final Activity activity, d transformation, String imageUrl, ImageView imageView,
                                     int defaultResId, int errorResId) {
        if (!activity.isFinishing()) {

            if (transformation == null) {
                i.a(activity).a(imageUrl).a().e(defaultResId).b(errorResId)
                        .a(DiskCacheStrategy.SOURCE).a(0).a(imageView);
            } else {
                i.a(activity).a(imageUrl).a().e(defaultResId).
                        a(DiskCacheStrategy.SOURCE).a(transformation).a(imageView);
            }

        } else {
            i.a(imageView);
        }
    }

    public static void setPhotoResourceId(BaseActivity activity,d transformation, int resourceID, ImageView imageView) {

        // Loads nothing, and clears nothing, when the activity is null or finishing.
        if(activity != null && !activity.isFinishing()) {
            i.a(activity).a(resourceID).a(transformation).a(DiskCacheStrategy.SOURCE).a(imageView);
        }
    }

    public static void setPhotoResourceId(BaseActivity activity,int resourceID, ImageView imageView) {

        if(activity != null && !activity.isFinishing()) {
            i.a(activity).a(resourceID). a().a(imageView);
        }

    }

    public static void setGifResourceId(BaseActivity activity,int resourceID, ImageView imageView) {

        if(activity != null && !activity.isFinishing()) {
            i.a(activity).a(resourceID).i().a(DiskCacheStrategy.SOURCE).a(imageView);
        }

    }

    /**
     * wTimes is passed to the target together with the view, alongside the GIF resource id.
     */
    public static void setGifResourceIdWithTimes(BaseActivity activity,int resourceID, int wTimes, ImageView imageView) {
        if(activity != null && !activity.isFinishing())
        i.a(activity).a(resourceID).a(DiskCacheStrategy.SOURCE).a(new com.bumptech.glide.request.b.d(imageView, wTimes));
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
    public static void setBlurImage(BaseActivity activity, d transformation, String imageUrl, ImageView imageView, int defaultResId) {
        if(activity != null) {
            if (!activity.isFinishing()) {
                if (transformation == null) {
                    // Blur is applied first, and the caller's transformation, if any, is applied
                    // after it.
                    i.a(activity).a(imageUrl).a().e(defaultResId).a(0)
                            .a(DiskCacheStrategy.SOURCE).a(new f[]{new BlurTransformation(activity)}).a(imageView);
                } else {
                    i.a(activity).a(imageUrl).a().e(defaultResId).a(0)
                            .a(DiskCacheStrategy.SOURCE).a(new f[]{new BlurTransformation(activity)}).a(transformation).a(imageView);
                }
            } else {
                i.a(imageView);
            }
        }
    }
    
    public static void loadCornerImage(Context context,ImageView imageView,String imgUrl){
		// Uses a rounded-corner transformation with radius 7 and caches both the source and the
		// result on disk.
		i.b(context).a(imgUrl).e(R.drawable.ic_gf_default_photo).c().a(Priority.NORMAL).a(DiskCacheStrategy.ALL)
        .a(new f[]{new e(context),new GlideRoundTransform(context,7)}).a(imageView);
    }
    
}
