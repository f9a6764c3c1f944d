/*
 * Moves the single highlight on the room-settings tag layout. The view in selectedTagView, set by
 * RoomSettingTagAdapter or an earlier tap, goes back to the unchecked colours. The tapped view is
 * then highlighted and its tag id stored.
 */
package com.belnorex.haile19.activity;

import android.view.View;
import android.widget.TextView;

import com.belnorex.haile19.AppGlobals;
import com.belnorex.haile19.R;
import com.belnorex.haile19.model.TagModel;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

class RoomSettingTagSelectListener implements TagFlowLayout.OnTagClickListener {
	final RoomSettingActivity activity;

	RoomSettingTagSelectListener(RoomSettingActivity roomSettingActivity) {
		this.activity = roomSettingActivity;
	}

	@Override
	public boolean onTagClick(View view, int position, FlowLayout parent) {
		if (activity.selectedTagView != null) {
			activity.selectedTagView.setTextColor(activity.getResources()
					.getColor(R.color.room_tag_text));
			activity.selectedTagView
					.setBackgroundResource(R.drawable.room_tag_uncheck_bg);
		}
		activity.selectedTagView = (TextView) view;

		activity.selectedTagView.setTextColor(activity.getResources().getColor(
				R.color.room_tag_check_text));
		activity.selectedTagView
				.setBackgroundResource(R.drawable.room_tag_checked_bg);
		// The id comes from AppGlobals.tagList by position, which must match the adapter's list
		// order for it to belong to the tapped chip.
		TagModel li = AppGlobals.tagList.get(position);
		activity.selectedTagId = li.getTagId();
		return true;
	}
}
