/*
 * Action sheet item that opens HugUserActivity for one seat and passes the seat's index as the
 * "index" extra. The intent is built from the fragment's room activity and started through the
 * fragment. The chosen item index is not used.
 */
package com.belnorex.haile19.activity.fragment;

import android.content.Intent;

import com.belnorex.haile19.activity.HugUserActivity;
import com.belnorex.haile19.dialog.ActionSheetDialog;
import com.belnorex.haile19.model.room.GroupSeatModel;

class SeatHugClickListener implements ActionSheetDialog.OnSheetItemClickListener {
    final RoomVoiceChatFragment fragment;
    final GroupSeatModel seat;

    SeatHugClickListener(RoomVoiceChatFragment fragment, GroupSeatModel seat) {
        this.fragment = fragment;
        this.seat = seat;
    }

    @Override
    public void onClick(int which) {
        fragment.startActivity(new Intent(fragment.roomActivity, HugUserActivity.class)
                .putExtra("index", seat.getIndex()));
    }
}
