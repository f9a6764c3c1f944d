/*
 * A click handler that only dismisses the dialog it was built with; the application reference is
 * stored but not read here.
 */
package com.belnorex.haile19;

import android.app.AlertDialog;
import android.view.View;

class DialogDismissClickListener implements View.OnClickListener {
    final MCApplication application;
    final AlertDialog dialog;

    DialogDismissClickListener(MCApplication mCApplication, AlertDialog dialog) {
        this.application = mCApplication;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
