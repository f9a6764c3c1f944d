/*
 * Toggles the current room's lock from an action sheet. A group whose lock flag equals 1 is sent
 * lock 0 with an empty password. Any other flag value opens a PasswordDialog whose entered
 * password PasswordComputeListener sends with lock 1.
 */
package com.belnorex.haile19.activity;

import com.belnorex.haile19.AppGlobals;
import com.belnorex.haile19.dialog.ActionSheetDialog;
import com.belnorex.haile19.dialog.password.PasswordDialog;
import com.belnorex.haile19.task.RoomLockTask;

class RoomLockClickListener implements ActionSheetDialog.OnSheetItemClickListener {
    final RoomActivity outer;

    RoomLockClickListener(RoomActivity activity) {
        outer = activity;
    }

    @Override
    public void onClick(int which) {
        // A locked room is unlocked directly; otherwise ask for a password first
        if (AppGlobals.currentRoom.getGroup().getLock() == 1) {
            new RoomLockTask(outer).setLock(AppGlobals.currentRoom.getGroup().getGroupId(), 0, "");
        } else {
            new PasswordDialog(outer, true, new PasswordComputeListener(this)).showDialog();
        }
    }
}
