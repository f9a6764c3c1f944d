/*
 * Cancels its dialog first and then asks the fragment to show the photo dialog, so the first
 * dialog closes before the next one opens.
 */
package com.belnorex.haile19.activity.fragment;

import android.app.AlertDialog;
import android.view.View;

class DynamicCancelRefreshListener implements View.OnClickListener {
    final TabDynamicFragment fragment;
    final AlertDialog dialog;

    DynamicCancelRefreshListener(TabDynamicFragment fragment, AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
        fragment.showPhotoDialog();
    }
}
