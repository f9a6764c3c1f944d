/*
 * On a click, calls takePhoto on DynamicPrivateActivity and then cancels the AlertDialog the
 * listener was built with. Each instance is therefore tied to one dialog.
 */
package com.belnorex.haile19.activity;

import android.app.AlertDialog;
import android.view.View;

class DynamicPrivateDialogTListener implements View.OnClickListener {
    final DynamicPrivateActivity activity;
    final AlertDialog dialog;

    DynamicPrivateDialogTListener(DynamicPrivateActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The camera starts before the dialog is cancelled; this order is kept as written.
        activity.takePhoto();

        // cancel, unlike dismiss, also runs the dialog's cancel listener if one is set, and then
        // dismisses it.
        dialog.cancel();
    }
}
