/*
 * A click handler that leaves the current group room through a shared RoomExitTask. It hides the
 * floating window once the exit succeeds, or at once when there is no room.
 */
package com.belnorex.haile19;

import android.view.View;

import com.belnorex.haile19.task.RoomExitTask;

class GroupChatClickListener implements View.OnClickListener {
    final MCApplication application;

    GroupChatClickListener(MCApplication mCApplication) {
        this.application = mCApplication;
    }

    @Override
    public void onClick(View view) {
        // The task is created once and reused, and its listener is replaced on each click.
        if (this.application.roomExitTask == null) {
            this.application.roomExitTask = new RoomExitTask();
        }
        this.application.roomExitTask.setTaskListener(new RefreshTaskListener(this));
        if (AppGlobals.currentRoom == null || AppGlobals.currentRoom.getGroup() == null) {
            this.application.hideSuspensionWindow();
        } else {
            this.application.roomExitTask.leaveRoom(AppGlobals.currentRoom.getGroup().getGroupId(), 0, "");
        }
    }
}
