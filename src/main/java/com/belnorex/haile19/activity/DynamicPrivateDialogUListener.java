/*
 * Click handler for a dialog button. It asks DynamicPrivateActivity to start its photo picker,
 * then cancels the AlertDialog it was built with, so one tap both opens the picker and closes the
 * dialog.
 */
package com.belnorex.haile19.activity;

import android.app.AlertDialog;
import android.view.View;

class DynamicPrivateDialogUListener implements View.OnClickListener {
    final DynamicPrivateActivity activity;
    final AlertDialog dialog;

    DynamicPrivateDialogUListener(DynamicPrivateActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The picker opens before the dialog is cancelled; this order is kept as written.
        activity.pickPhoto();
        dialog.cancel();
    }
}
