/*
 * Displays a banner whose items are image URLs or paths. Each page inflates an image layout and
 * loads its string through GlideImageUtil with default and loading drawables, or shows a
 * solid-color placeholder when the string is empty. The same string also becomes the page's title
 * text, so one data list serves both roles.
 */
package com.belnorex.haile19.view.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.flyco.banner.widget.Banner.BaseIndicatorBanner;
import com.belnorex.haile19.R;
import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.util.ViewFindUtils;
import com.belnorex.haile19.util.glide.GlideImageUtil;

public class SimpleImageBanner extends BaseIndicatorBanner<String, SimpleImageBanner> {

    /**
     * Created once per banner and shared by every page whose path is empty.
     */
    private ColorDrawable placeholderDrawable = new ColorDrawable(Color.parseColor("#555555"));

    public SimpleImageBanner(Context context) {
        this(context, null);
    }

    public SimpleImageBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleImageBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onTitleSlect(TextView tv, int position) {
        // The title shows the raw path string itself, not a separate caption.
        tv.setText(mDatas.get(position));
    }

    @Override
    public View onCreateItemView(int position) {

        View inflate = View.inflate(mContext, R.layout.adapter_simple_image, null);
        ImageView iv = ViewFindUtils.find(inflate, R.id.iv);
        String path = mDatas.get(position);
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (!TextUtils.isEmpty(path)) {
            // The cast requires mContext to be a BaseActivity; any other Context throws
            // ClassCastException here.
            GlideImageUtil.setPhotoFast((BaseActivity)mContext,null,path,iv,R.drawable.photo_default,R.drawable.img_default_loading);
        } else {
            iv.setImageDrawable(placeholderDrawable);
        }

        return inflate;
    }
}
