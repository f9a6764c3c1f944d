/*
 * When the password dialog finishes, hands the entered password to the application to retry
 * entering the room, using the activity and groupId that RoomEnterTask stored in joinRoom.
 */
package com.belnorex.haile19.task;

import com.belnorex.haile19.MCApplication;
import com.belnorex.haile19.dialog.password.PasswordDialog;

class PasswordComputeCallback implements PasswordDialog.ComputeCallBack {
    final RoomEnterTask task;

    PasswordComputeCallback(RoomEnterTask task) {
        this.task = task;
    }

    @Override
    public void onComputeEnd(String password) {
        MCApplication.getInstance().enterGroupRoom(task.activity, task.groupId, password);
    }
}
