/*
 * Broadcast receiver that finishes RoomActivity when it gets the quit-room action; any other
 * action it is registered for is ignored.
 */
package com.belnorex.haile19.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Closes the room screen once the AV room has been left (QUITE_ROOM_SUCCES).
 */
class RoomReceiver extends BroadcastReceiver {
    final RoomActivity activity;

    RoomReceiver(RoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Calling equals on the constant keeps a null action from throwing.
        if ("com.langu.aiai.QUITE_ROOM_SUCCES".equals(intent.getAction())) {
            activity.finish();
        }
    }
}
