/*
 * Click listener on the customer calling screen that sends a hang-up request for the call
 * identified by chatLogId, together with the current user's id.
 */
package com.belnorex.haile19.activity.p2p;

import android.view.View;

import com.belnorex.haile19.AppGlobals;
import com.belnorex.haile19.task.call.ActivityRequestSender;

/**
 * Hangs up the current call; does nothing while chatLogId is still 0.
 */
class CustomerSendRequestClick implements View.OnClickListener{
    final CallingForCustomerActivity activity;
    CustomerSendRequestClick(CallingForCustomerActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View p0) {
        if (activity.chatLogId!=0){
            // A new sender is built for each click from the activity, and the request pairs the
            // current user's id with the call log id.
            ActivityRequestSender requestSender = new ActivityRequestSender(activity);
            requestSender.hangUp(AppGlobals.getCurrentUser().getUserId(), activity.chatLogId);
        }
    }
}
