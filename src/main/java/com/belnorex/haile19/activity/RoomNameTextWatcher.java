/*
 * Keeps the room-name length counter on the room-creation screen current. After each edit it
 * passes the text length and a limit of 15 to updateCountText; the other two TextWatcher callbacks
 * do nothing.
 */
package com.belnorex.haile19.activity;

import android.text.Editable;
import android.text.TextWatcher;

class RoomNameTextWatcher implements TextWatcher {
    final RoomCreateActivity activity;

    RoomNameTextWatcher(RoomCreateActivity roomCreateActivity) {
        activity = roomCreateActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence c, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence c, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The identity check confirms the Editable belongs to ed_room_name, so text from any other
        // field leaves the counter alone.
        if (s == activity.ed_room_name.getEditableText()) {
            activity.updateCountText(activity.num_room_name, s.length(), 15);
        }
    }

}
