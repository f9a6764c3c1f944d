/*
 * Each listener holds the fixed position it was constructed with, and a click asks JoinGroupTask
 * to join the current room's group at that position plus one.
 */
package com.belnorex.haile19.activity;

import android.view.View;

import com.belnorex.haile19.AppGlobals;
import com.belnorex.haile19.task.JoinGroupTask;

/**
 * Joins the current room's group at the clicked position.
 * 
 */
class RoomSeatClickListener
    implements android.view.View.OnClickListener
{

    final RoomActivity activity;
    final int position;

    public void onClick(View view)
    {
        // If there is no current room, or the room has no group, the click does nothing.
        if (AppGlobals.currentRoom != null)
        {
            // Position 0 is sent as 1 and position 3 as 4, so the task always receives the stored
            // position plus one.
            if (AppGlobals.currentRoom.getGroup() != null)
            {
                (new JoinGroupTask(activity)).joinGroup(AppGlobals.currentRoom.getGroup().getGroupId(), position + 1);
            }
            return;
        } else
        {
            return;
        }
    }

    RoomSeatClickListener(RoomActivity roomactivity, int i)
    {
        activity = roomactivity;
        position = i;
    }
}
