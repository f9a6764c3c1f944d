/*
 * Sheet action that opens HugUserActivity with the captured seat's index in the "index" extra. The
 * which argument is ignored; the seat is the one fixed when the listener was built.
 */
package com.belnorex.haile19.activity.fragment;

import android.content.Intent;

import com.belnorex.haile19.activity.HugUserActivity;
import com.belnorex.haile19.dialog.ActionSheetDialog;
import com.belnorex.haile19.model.room.GroupSeatModel;

class RoomVoiceChatSeatHugItemListener implements ActionSheetDialog.OnSheetItemClickListener {
  final RoomVoiceChatFragment fragment;

  final GroupSeatModel seat;

  RoomVoiceChatSeatHugItemListener(RoomVoiceChatFragment fragment, GroupSeatModel seat) {
    this.fragment = fragment;
    this.seat = seat;
  }

  @Override
  public void onClick(int which) {
    fragment.startActivity(new Intent(fragment.roomActivity, HugUserActivity.class).putExtra("index", seat.getIndex()));
  }
}
