/*
 * Calls the dynamic tab fragment's takePhoto and then cancels the dialog it was built with, so the
 * call runs before the dialog closes.
 */
package com.belnorex.haile19.activity.fragment;

import android.app.AlertDialog;
import android.view.View;

class DynamicAdClickListener implements View.OnClickListener {
    final TabDynamicFragment fragment;
    final AlertDialog dialog;

    DynamicAdClickListener(TabDynamicFragment fragment, AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        fragment.takePhoto();
        dialog.cancel();
    }
}
