package com.belnorex.haile19.activity.fragment;

import com.belnorex.haile19.dialog.ActionSheetDialog;
import com.belnorex.haile19.model.room.GroupSeatModel;

/**
 * Puts the current user on the seat captured at creation time ("自己上麦").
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
    fragment.userSeatOn(seat);
  }
}
