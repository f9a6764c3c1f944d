/*
 * Keeps three length counters on the room-settings screen in step with their fields. After an
 * edit, the explain, talk or name field that owns the Editable gets its counter updated with limit
 * 20, 15 or 15.
 */
package com.belnorex.haile19.activity;

import android.text.Editable;
import android.text.TextWatcher;

class RoomSettingTextWatcher implements TextWatcher {
	final RoomSettingActivity activity;

	RoomSettingTextWatcher(RoomSettingActivity roomSettingActivity) {
		activity = roomSettingActivity;
	}

	@Override
	public void beforeTextChanged(CharSequence c, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence c, int start, int count, int after) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		// Fields are matched by Editable identity; text from any other field falls through every
		// branch and changes nothing.
		if (s == activity.ed_room_explain.getEditableText()) {
			activity.setCountText(activity.num_room_explain, s.length(), 20);
		} else if (s == activity.ed_room_talk.getEditableText()) {
			activity.setCountText(activity.num_room_talk, s.length(), 15);
		} else if (s == activity.ed_room_name.getEditableText()) {
			activity.setCountText(activity.num_room_name, s.length(), 15);
		}
	}
}
