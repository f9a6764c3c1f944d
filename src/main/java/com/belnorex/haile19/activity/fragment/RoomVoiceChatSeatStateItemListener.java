/*
 * Asks LockSeatTask to toggle the captured seat's state in the current room's group. A seat with
 * state 1 is sent 0, and any other value is sent 1. The local seat object keeps its old state
 * here.
 */
package com.belnorex.haile19.activity.fragment;

import com.belnorex.haile19.AppGlobals;
import com.belnorex.haile19.dialog.ActionSheetDialog;
import com.belnorex.haile19.model.room.GroupSeatModel;
import com.belnorex.haile19.task.LockSeatTask;

class RoomVoiceChatSeatStateItemListener implements ActionSheetDialog.OnSheetItemClickListener {
  final RoomVoiceChatFragment fragment;

  final GroupSeatModel seat;

  RoomVoiceChatSeatStateItemListener(RoomVoiceChatFragment fragment, GroupSeatModel seat) {
    this.fragment = fragment;
    this.seat = seat;
  }

  @Override
  public void onClick(int which) {
    new LockSeatTask(fragment).setLock(AppGlobals.currentRoom.getGroup().getGroupId(),
        seat.getIndex(), seat.getState() == 1 ? 0 : 1);
  }
}
