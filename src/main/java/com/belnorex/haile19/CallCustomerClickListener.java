/*
 * A click handler for a dialog button that closes the dialog and starts a call to the given user
 * through CallingForCustomerActivity.
 */
package com.belnorex.haile19;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import com.belnorex.haile19.activity.p2p.CallingForCustomerActivity;
import com.belnorex.haile19.model.UserModel;

class CallCustomerClickListener implements View.OnClickListener {
    final MCApplication application;
    final Activity activity;
    final AlertDialog dialog;
    final UserModel user;

    CallCustomerClickListener(MCApplication mCApplication, AlertDialog alertDialog, UserModel userModel, Activity activity) {
        this.application = mCApplication;
        this.dialog = alertDialog;
        this.user = userModel;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        // The user's group id is stored as the global seat index before the call screen starts, so
        // later reads of AppGlobals.getSeatIndex return it.
        AppGlobals.setSeatIndex(this.user.getGroupId());
        CallingForCustomerActivity.start(this.activity, this.user, 6);
    }
}
