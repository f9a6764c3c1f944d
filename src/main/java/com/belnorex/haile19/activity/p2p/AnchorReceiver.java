/*
 * Broadcast receiver for CallingForAnchorActivity that opens P2PActivity through start24 and
 * finishes the incoming-call screen when the enter-room action arrives.
 */
package com.belnorex.haile19.activity.p2p;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * On the callee side: once the accepted call's AV room is entered (ENTER_ROOM_SUCCES), the call
 * screen opens and the incoming-call screen closes.
 */
class AnchorReceiver extends BroadcastReceiver {
    final CallingForAnchorActivity activity;

    AnchorReceiver(CallingForAnchorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("com.langu.aiai.ENTER_ROOM_SUCCES".equals(intent.getAction())) {
            // The call screen is started before finish, so it is launched from a live activity.
            P2PActivity.start24(activity);
            activity.finish();
        }
    }
}
