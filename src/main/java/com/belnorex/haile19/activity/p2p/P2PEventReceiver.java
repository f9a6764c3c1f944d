/*
 * Broadcast receiver for the P2P activity that handles three actions. A successful room quit
 * clears the global currentP2P and finishes the activity. The voice and silence actions report a
 * speaking change, true or false, for the id sent with the intent.
 */
package com.belnorex.haile19.activity.p2p;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.belnorex.haile19.AppGlobals;

class P2PEventReceiver extends BroadcastReceiver {
    final P2PActivity activity;

    P2PEventReceiver(P2PActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // These are separate ifs rather than else-if, but an intent has one action, so at most one
        // branch runs.
        if (action.equals("com.langu.aiai.QUITE_ROOM_SUCCES")) {
            // The shared global is cleared before the activity finishes.
            AppGlobals.currentP2P = null;
            activity.finish();
        }
        if (action.equals("com.langu.aiai.SOMEONE_VOICE")) {
            // If the identify extra is missing, 0 is passed on as the id.
            long id = intent.getLongExtra("identify", 0);
            P2PActivity.onSpeakingChanged(activity, id, true);
        }
        if (action.equals("com.langu.aiai.SOMEONE_SILENCE")) {
            long id = intent.getLongExtra("identify", 0);
            P2PActivity.onSpeakingChanged(activity, id, false);
        }
    }
}
