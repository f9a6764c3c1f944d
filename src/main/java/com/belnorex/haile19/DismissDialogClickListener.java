/*
 * A click handler whose click closes the held AlertDialog and does nothing else; the MCApplication
 * field is stored but unread.
 */
package com.belnorex.haile19;

import android.app.AlertDialog;
import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
    final MCApplication application;
    final AlertDialog dialog;

    DismissDialogClickListener(MCApplication mCApplication, AlertDialog alertDialog) {
        this.application = mCApplication;
        this.dialog = alertDialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
