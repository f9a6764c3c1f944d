/*
 * Opens the profile of a comment's author when the avatar is tapped, reading the
 * DynamicCommentModel that bindComment stored under image_tag and starting PersonInfoActivity with
 * its sender id.
 */
package com.belnorex.haile19.adapter.base;

import android.view.View;

import com.belnorex.haile19.R;
import com.belnorex.haile19.activity.PersonInfoActivity;
import com.belnorex.haile19.model.dynamic.DynamicCommentModel;

class CommentHeadClickListener implements View.OnClickListener {
	final DynamicCommentAdapter adapter;

	CommentHeadClickListener(DynamicCommentAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		DynamicCommentModel comment = (DynamicCommentModel) v.getTag(R.id.image_tag);
		PersonInfoActivity.start(adapter.activity, comment.getFromUserId());
	}
}
