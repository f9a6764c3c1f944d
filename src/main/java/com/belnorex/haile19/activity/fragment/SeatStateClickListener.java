/*
 * Action sheet item that flips the lock state of one seat in the current room by sending the new
 * value through LockSeatTask.
 */
package com.belnorex.haile19.activity.fragment;

import com.belnorex.haile19.AppGlobals;
import com.belnorex.haile19.dialog.ActionSheetDialog;
import com.belnorex.haile19.model.room.GroupSeatModel;
import com.belnorex.haile19.task.LockSeatTask;

class SeatStateClickListener implements ActionSheetDialog.OnSheetItemClickListener {
    final RoomVoiceChatFragment fragment;
    final GroupSeatModel seat;

    SeatStateClickListener(RoomVoiceChatFragment fragment, GroupSeatModel seat) {
        this.fragment = fragment;
        this.seat = seat;
    }

    @Override
    public void onClick(int which) {
        // With no current room or group there is no group id to send, so the click does nothing.
        if (AppGlobals.currentRoom == null
                || AppGlobals.currentRoom.getGroup() == null) {
            return;
        }
        // The new value is the opposite of the current one: state 1 sends 0, and any other value,
        // such as 0, sends 1.
        new LockSeatTask(fragment).setLock(
                AppGlobals.currentRoom.getGroup().getGroupId(), seat.getIndex(),
                seat.getState() == 1 ? 0 : 1);
    }
}
