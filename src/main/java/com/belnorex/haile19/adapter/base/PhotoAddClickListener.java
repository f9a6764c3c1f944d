/*
 * Opens the image picker from the add-photo slot, asking for 7 minus the adapter's item count;
 * with 3 items, it asks for 4.
 */
package com.belnorex.haile19.adapter.base;

import android.view.View;

class PhotoAddClickListener implements View.OnClickListener {
	final DynamicEditPhotoAdapter adapter;

	PhotoAddClickListener(DynamicEditPhotoAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View view) {
		adapter.activity.pickImages(7 - adapter.getItemCount());
	}
}
