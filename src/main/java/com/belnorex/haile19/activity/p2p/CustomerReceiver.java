/*
 * Broadcast receiver for CallingForCustomerActivity that opens P2PActivity through start24 and
 * finishes the calling screen once the enter-room action arrives; other actions are ignored.
 */
package com.belnorex.haile19.activity.p2p;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * On the caller side: once the connected call's AV room is entered (ENTER_ROOM_SUCCES), the call
 * screen opens and the calling screen closes.
 */
class CustomerReceiver extends BroadcastReceiver {
    final CallingForCustomerActivity activity;

    CustomerReceiver(CallingForCustomerActivity activity) {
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
