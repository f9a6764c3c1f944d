/*
 * Opens a profile from a message avatar, unboxing the Long id that DynamicMessageAdapter stored
 * under image_tag and passing it with the adapter's activity to PersonInfoActivity.
 */
package com.belnorex.haile19.adapter.base;

import android.view.View;

import com.belnorex.haile19.R;
import com.belnorex.haile19.activity.PersonInfoActivity;

class MessageUserHeadClickListener implements View.OnClickListener {
	final DynamicMessageAdapter adapter;

	MessageUserHeadClickListener(DynamicMessageAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View view) {
		long userId = (Long) view.getTag(R.id.image_tag);
		PersonInfoActivity.start(adapter.activity, userId);
	}
}
