/*
 * Broadcast receiver for the person-info screen. On the refresh-user-info action it re-requests
 * the totals for the shown userId through UserTotalTask, but only while a current user is set in
 * AppGlobals.
 */
package com.belnorex.haile19.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.belnorex.haile19.AppGlobals;
import com.belnorex.haile19.task.UserTotalTask;

class UserInfoRefreshReceiver extends BroadcastReceiver {
    final PersonInfoActivity activity;

    UserInfoRefreshReceiver(PersonInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Only this one action string is handled. Any other intent that reaches the receiver is
        // ignored.
        if (action.equals("com.langu.aiai.REFRESH_USERINFO")) {
            // Skips the request when AppGlobals has no current user.
            if (AppGlobals.getCurrentUser() != null)
                new UserTotalTask(activity).requestUserTotal(activity.userId);
        }
    }
}
