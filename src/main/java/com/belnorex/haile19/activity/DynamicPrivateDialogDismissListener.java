/*
 * Closes the alert dialog and then asks the activity to show its photo dialog, so the first dialog
 * is gone before the second one appears.
 */
package com.belnorex.haile19.activity;

import android.app.AlertDialog;
import android.view.View;

class DynamicPrivateDialogDismissListener implements View.OnClickListener {
    final DynamicPrivateActivity activity;
    final AlertDialog dialog;

    DynamicPrivateDialogDismissListener(DynamicPrivateActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.cancel();

        activity.showPhotoDialog();
    }
}
