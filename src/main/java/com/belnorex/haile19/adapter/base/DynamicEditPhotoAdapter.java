/*
 * Binds the photo slots of the dynamic editor: an entry with a blank compress path is drawn as the
 * add-photo button, and any other entry as its compressed image with a visible delete button. Taps
 * go back to DynamicEditActivity through PhotoAddClickListener or PhotoDeleteClickListener.
 */
package com.belnorex.haile19.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.yalantis.ucrop.entity.LocalMedia;
import com.belnorex.haile19.R;
import com.belnorex.haile19.activity.DynamicEditActivity;
import com.belnorex.haile19.util.StringUtil;
import com.belnorex.haile19.util.glide.GlideImageUtil;

public class DynamicEditPhotoAdapter extends BGARecyclerViewAdapter {
	DynamicEditActivity activity;

	public DynamicEditPhotoAdapter(RecyclerView recyclerView, DynamicEditActivity activity) {
		super(recyclerView, R.layout.item_dynamic_edit_photo);
		this.activity = activity;
	}

	@Override
	public void fillData(BGAViewHolderHelper helper, int position, Object item) {
		bindPhoto(helper, position,(LocalMedia) item);
	}

	public void bindPhoto(BGAViewHolderHelper helper, int position, LocalMedia item) {
		ImageView bjtp = helper.getImageView(R.id.btn_delete);
		ImageView image_dynamic=helper.getImageView(R.id.image_dynamic);
		if (StringUtil.isBlank(item.getCompressPath())) {
			bjtp.setVisibility(View.GONE);
			// Each branch clears the listener the other branch sets, since a recycled row may have
			// been the opposite kind of slot.
			bjtp.setOnClickListener(null);
			image_dynamic.setImageResource(R.drawable.btn_add_photo_selector);
			image_dynamic.setOnClickListener(new PhotoAddClickListener(this));
		} else {
			image_dynamic.setOnClickListener(null);
			GlideImageUtil.setPhotoFast(activity, null, item.getCompressPath(), image_dynamic, R.drawable.ic_gf_default_photo);
			bjtp.setVisibility(View.VISIBLE);
			// The delete listener captures the position at bind time.
			bjtp.setOnClickListener(new PhotoDeleteClickListener(this,position));
		}
	}
}
