/*
 * Opens a preview from a tap in a dynamic's photo grid, wrapping every image path of the holder's
 * dynamic in LocalMedia. Because the grid shows the first images in order, the tapped index starts
 * the preview at the same image in the full list.
 */
package com.belnorex.haile19.adapter.base;

import android.view.View;
import android.widget.AdapterView;

import com.luck.picture.lib.model.PictureConfig;
import com.yalantis.ucrop.entity.LocalMedia;

import java.util.ArrayList;

class PhotoItemClickListener implements AdapterView.OnItemClickListener {
	final DynamicViewHolder holder;

	PhotoItemClickListener(DynamicViewHolder holder) {
		this.holder = holder;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
		ArrayList<LocalMedia> selectList = new ArrayList<>();
		for (String imgUrl : holder.dynamic.getImageList()) {
			LocalMedia m = new LocalMedia();
			m.setPath(imgUrl);
			selectList.add(m);
		}
		PictureConfig.getInstance().externalPicturePreview(holder.activity, i, selectList);
	}
}
