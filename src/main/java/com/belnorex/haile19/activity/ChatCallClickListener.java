/*
 * Opens CallingForCustomerActivity for the chat's peer user when the bound view is clicked,
 * passing the activity, its peerUser and 3 to start.
 */
package com.belnorex.haile19.activity;

import android.view.View;

import com.belnorex.haile19.activity.p2p.CallingForCustomerActivity;

class ChatCallClickListener implements View.OnClickListener {
    final ChatActivity activity;

    ChatCallClickListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        CallingForCustomerActivity.start(activity, activity.peerUser, 3);
    }
}
