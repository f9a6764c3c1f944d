/*
 * Receives the password entered in the lock dialog and locks the current room's group with it. It
 * passes lock value 1, the value RoomLockClickListener treats as locked; outer.outer is that
 * listener's RoomActivity.
 */
package com.belnorex.haile19.activity;

import com.belnorex.haile19.AppGlobals;
import com.belnorex.haile19.dialog.password.PasswordDialog;
import com.belnorex.haile19.task.RoomLockTask;

class PasswordComputeListener implements PasswordDialog.ComputeCallBack {
    final RoomLockClickListener outer;

    PasswordComputeListener(RoomLockClickListener listener) {
        outer = listener;
    }

    @Override
    public void onComputeEnd(String password) {
        new RoomLockTask(outer.outer).setLock(AppGlobals.currentRoom.getGroup().getGroupId(), 1, password);
    }
}
