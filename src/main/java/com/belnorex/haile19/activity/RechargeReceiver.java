/*
 * Broadcast receiver that, on the recharge-success action, shows a toast and calls the activity's
 * reload; any other action is ignored.
 */
package com.belnorex.haile19.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class RechargeReceiver extends BroadcastReceiver {
    final TobeVipActivity activity;

    RechargeReceiver(TobeVipActivity instance) {
        this.activity = instance;
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        // getAction() must return non-null, since equals is called on its result.
        if (intent.getAction().equals("com.langu.aiai.RECHARGE_SUCCESS")) {
            activity.showToast("");
            activity.reload();
        }
    }
}
