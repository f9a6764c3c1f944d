/*
 * Cancels the given alert dialog when the clicked view is tapped, leaving the activity itself
 * untouched.
 */
package com.belnorex.haile19.activity;

import android.app.AlertDialog;
import android.view.View;

class DynamicPrivateDialogCancelListener implements View.OnClickListener {
    final DynamicPrivateActivity activity;
    final AlertDialog dialog;

    DynamicPrivateDialogCancelListener(DynamicPrivateActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.cancel();
    }
}
