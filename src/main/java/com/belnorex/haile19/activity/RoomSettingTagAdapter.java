/*
 * Builds the tag chips for the room-settings screen. Each chip is first styled unchecked, then
 * switched to checked when the current room's group already has a tag with the same id. A match
 * also stores that tag id and view on the activity, and RoomSettingTagSelectListener unhighlights
 * that view on the next tap.
 */
package com.belnorex.haile19.activity;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.belnorex.haile19.AppGlobals;
import com.belnorex.haile19.R;
import com.belnorex.haile19.model.TagModel;
import com.belnorex.haile19.util.ScreenUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

class RoomSettingTagAdapter extends TagAdapter<TagModel> {
	final RoomSettingActivity activity;

	RoomSettingTagAdapter(RoomSettingActivity roomSettingActivity, List list) {
		super(list);
		activity = roomSettingActivity;
	}

	@Override
	public View getView(FlowLayout parent, int position, TagModel t) {
		View v = LayoutInflater.from(activity).inflate(R.layout.include_tag,
				activity.tag_view, false);
		TextView tv = (TextView) v;
		tv.setText(t.getTagName());
		tv.setBackgroundResource(R.drawable.room_tag_uncheck_bg);
		tv.setTextColor(activity.getResources().getColor(R.color.room_tag_text));

		// Highlight the tag the current room already has
		if ((AppGlobals.currentRoom != null)
				&& (AppGlobals.currentRoom.getGroup() != null)
				&& (AppGlobals.currentRoom.getGroup().getTagModels() != null)) {
			List<TagModel> T = AppGlobals.currentRoom.getGroup().getTagModels();
			// The loop does not stop at a match. Each matching chip overwrites selectedTagId and
			// selectedTagView, so after layout both refer to the last matching chip drawn.
			for (int i = 0, len_i = T.size(); i < len_i; i++) {
				if (T.get(i).getTagId() == t.getTagId()) {
					activity.selectedTagId = t.getTagId();
					activity.selectedTagView = tv;
					tv.setBackgroundResource(R.drawable.room_tag_checked_bg);
					tv.setTextColor(activity.getResources().getColor(
							R.color.room_tag_check_text));
				}
			}
		}

		// Padding is 14dp horizontal and 5dp vertical.
		tv.setGravity(Gravity.CENTER);
		tv.setPadding(ScreenUtil.dip2px(activity, 14),
				ScreenUtil.dip2px(activity, 5),
				ScreenUtil.dip2px(activity, 14),
				ScreenUtil.dip2px(activity, 5));

		return tv;
	}
}
