/*
 * Cancel button of a person-info dialog. It closes the dialog without sending any request.
 */
package com.belnorex.haile19.activity;

import android.app.AlertDialog;
import android.view.View;

class DialogCancelClickListener implements View.OnClickListener {
    final PersonInfoActivity activity;
    final AlertDialog dialog;

    DialogCancelClickListener(PersonInfoActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // cancel() dismisses the dialog and also fires any cancel listener set on it.
        dialog.cancel();
    }
}
