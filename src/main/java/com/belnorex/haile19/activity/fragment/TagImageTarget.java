/*
 * Glide target that, once a tag bitmap has loaded, gives its image view a fixed 14dp height and a
 * width that keeps the bitmap's aspect ratio. It then loads the same URL into the view through
 * GlideImageUtil.
 */
package com.belnorex.haile19.activity.fragment;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.belnorex.haile19.R;
import com.belnorex.haile19.model.TagModel;
import com.belnorex.haile19.util.ScreenUtil;
import com.belnorex.haile19.util.glide.GlideImageUtil;

class TagImageTarget extends com.bumptech.glide.request.target.SimpleTarget<Bitmap> {
    final TagFlowAdapter adapter;
    final ImageView imageView;
    final TagModel model;

    TagImageTarget(TagFlowAdapter adapter, ImageView imageView, TagModel model) {
        this.adapter = adapter;
        this.imageView = imageView;
        this.model = model;
    }

    @Override
    public void onResourceReady(Bitmap bitmap, com.bumptech.glide.request.animation.GlideAnimation animation) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int ivHeight = ScreenUtil.dip2px(imageView.getContext(), 14.0F);
        // Width keeps the aspect ratio in integer math. For example, a 60x20 bitmap with a 14dp
        // height of 42px gives 60*42/20 = 126px. Bitmap height must be above zero.
        int ivWidth = width * ivHeight / height;
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.height = ivHeight;
        params.width = ivWidth;
        imageView.setLayoutParams(params);
        // The loaded bitmap is used only for its size. The image shown comes from this second
        // load, which passes R.drawable.ic_gf_default_photo.
        GlideImageUtil.setPhotoFast(adapter.fragment.roomActivity, null,
                model.getImageUrl(), imageView, R.drawable.ic_gf_default_photo);
    }
}
