/*
 * Cancels the AlertDialog it was built with when the view it is attached to is clicked, and leaves
 * the dynamic tab fragment as it was.
 */
package com.belnorex.haile19.activity.fragment;

import android.app.AlertDialog;
import android.view.View;

class DialogCancelClickListener implements View.OnClickListener {
    final TabDynamicFragment fragment;
    final AlertDialog dialog;

    DialogCancelClickListener(TabDynamicFragment fragment, AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
    }
}
