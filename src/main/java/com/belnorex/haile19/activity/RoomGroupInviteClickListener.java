/*
 * On click, starts a RoomExitTask to leave the current room's group, passing 0 and an empty
 * string; AppGlobals.currentRoom and its group must be set, or the click throws.
 */
package com.belnorex.haile19.activity;

import android.view.View;

import com.belnorex.haile19.AppGlobals;
import com.belnorex.haile19.task.RoomExitTask;

class RoomGroupInviteClickListener
    implements android.view.View.OnClickListener
{

    final RoomActivity activity;

    RoomGroupInviteClickListener(RoomActivity roomactivity)
    {
        activity = roomactivity;
    }

    public void onClick(View view)
    {
        (new RoomExitTask()).leaveRoom(AppGlobals.currentRoom.getGroup().getGroupId(), 0, "");
    }
}
