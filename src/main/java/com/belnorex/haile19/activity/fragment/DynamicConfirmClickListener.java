/*
 * Calls the dynamic tab fragment's pickPhoto and then cancels the dialog it was built with, so the
 * call runs before the dialog closes.
 */
package com.belnorex.haile19.activity.fragment;

import android.app.AlertDialog;
import android.view.View;

class DynamicConfirmClickListener implements View.OnClickListener {
    final TabDynamicFragment fragment;
    final AlertDialog dialog;

    DynamicConfirmClickListener(TabDynamicFragment fragment, AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        fragment.pickPhoto();
        dialog.cancel();
    }
}
