/*
 * Fills the photo grid inside a dynamic row with image paths given as strings. Each path is loaded
 * into the item's image view without a transform, with the default photo drawable as the
 * placeholder.
 */
package com.belnorex.haile19.adapter.base;

import android.widget.ImageView;

import cn.bingoogolapple.androidcommon.adapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.belnorex.haile19.R;
import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.util.glide.GlideImageUtil;

public class DynamicPhotoAdapter extends BGAAdapterViewAdapter<String> {
	BaseActivity activity;

	public DynamicPhotoAdapter(BaseActivity activity) {
		super(activity, R.layout.item_dynamic_photo);
		this.activity = activity;
	}

	@Override
	protected void fillData(BGAViewHolderHelper helper, int position, String image) {
		ImageView imageView = helper.getImageView(R.id.iv_dynamic_photo);
		GlideImageUtil.setPhotoFast(activity, null, image, imageView, R.drawable.ic_gf_default_photo);
	}
}
