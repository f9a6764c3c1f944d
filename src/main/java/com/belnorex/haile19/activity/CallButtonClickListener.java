/*
 * Opens the call screen for the profile's user when the call button is clicked. The activity and
 * its current user are passed straight to CallingForCustomerActivity.start.
 */
package com.belnorex.haile19.activity;

import android.view.View;

import com.belnorex.haile19.activity.p2p.CallingForCustomerActivity;

class CallButtonClickListener implements View.OnClickListener {
    final PersonInfoActivity activity;

    CallButtonClickListener(PersonInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        CallingForCustomerActivity.start(activity, activity.user, 7);
    }
}
