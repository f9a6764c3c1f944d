/*
 * Any intent whose action differs from the one checked here is ignored, so nothing happens to the
 * activity.
 */
package com.belnorex.haile19.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Ends the create-room screen once the new room has been entered (ENTER_ROOM_SUCCES).
 */
class EnterRoomReceiver extends BroadcastReceiver {
    final RoomCreateActivity activity;

    EnterRoomReceiver(RoomCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Putting the constant first avoids a NullPointerException when the intent carries no
        // action.
        if ("com.langu.aiai.ENTER_ROOM_SUCCES".equals(intent.getAction())) {
            activity.dismissLoading();
            activity.finish();
        }
    }
}
