/*
 * Opens the profile of a liker whose head was tapped in a dynamic row, reading the UserModel
 * stored under image_tag; a view without that tag does nothing.
 */
package com.belnorex.haile19.adapter.base;

import android.view.View;

import com.belnorex.haile19.R;
import com.belnorex.haile19.activity.PersonInfoActivity;
import com.belnorex.haile19.model.UserModel;

class UserHeadClickListener implements View.OnClickListener {
	final DynamicViewHolder holder;

	UserHeadClickListener(DynamicViewHolder holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(View view) {
		UserModel user = (UserModel) view.getTag(R.id.image_tag);
		if (user != null) {
			PersonInfoActivity.start(holder.activity, user.getUserId());
		}
	}
}
