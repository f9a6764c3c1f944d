package com.belnorex.haile19.activity.fragment;

import com.belnorex.haile19.dialog.ActionSheetDialog;
import com.belnorex.haile19.model.room.GroupSeatModel;

/**
 * Passes the seat captured at creation time to onSeatClick, whichever sheet item was chosen.
 */
class RoomVoiceChatSeatItemListener implements ActionSheetDialog.OnSheetItemClickListener {
  final RoomVoiceChatFragment fragment;

  final GroupSeatModel seat;

  RoomVoiceChatSeatItemListener(RoomVoiceChatFragment fragment, GroupSeatModel seat) {
    this.fragment = fragment;
    this.seat = seat;
  }

  @Override
  public void onClick(int which) {
    fragment.onSeatClick(seat);
  }
}
