/*
 * Removes a photo from the editor by asking DynamicEditActivity to drop the entry at the position
 * captured when the row was bound.
 */
package com.belnorex.haile19.adapter.base;

import android.view.View;

class PhotoDeleteClickListener implements View.OnClickListener {
	final DynamicEditPhotoAdapter adapter;
	final int position;

	PhotoDeleteClickListener(DynamicEditPhotoAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		adapter.activity.removeImage(position);
	}
}
