/*
 * Asks SeatSoundTask to toggle the captured seat's sound flag in the current room's group. A seat
 * with sound 1 is sent 0, and any other value, including 0, is sent 1. The local seat object is
 * not changed here.
 */
package com.belnorex.haile19.activity.fragment;

import com.belnorex.haile19.AppGlobals;
import com.belnorex.haile19.dialog.ActionSheetDialog;
import com.belnorex.haile19.model.room.GroupSeatModel;
import com.belnorex.haile19.task.SeatSoundTask;

class RoomVoiceChatSeatSoundItemListener implements ActionSheetDialog.OnSheetItemClickListener {
  final RoomVoiceChatFragment fragment;

  final GroupSeatModel seat;

  RoomVoiceChatSeatSoundItemListener(RoomVoiceChatFragment fragment, GroupSeatModel seat) {
    this.fragment = fragment;
    this.seat = seat;
  }

  @Override
  public void onClick(int which) {
    new SeatSoundTask(fragment).setSound(AppGlobals.currentRoom.getGroup().getGroupId(),
        seat.getIndex(), seat.getSound() == 1 ? 0 : 1);
  }
}
