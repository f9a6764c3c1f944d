/*
 * Confirm button of the photo delete dialog. It keeps the adapter position, the dialog and the
 * server item id so that DeleteCallback can update the list and close the dialog once the request
 * ends.
 */
package com.belnorex.haile19.activity;

import android.app.AlertDialog;
import android.view.View;

import com.belnorex.haile19.task.DeleteDynamicTask;

class ConfirmDeleteClickListener implements View.OnClickListener {
    final PersonInfoActivity activity;
    final int position;
    final AlertDialog dialog;
    final long itemId;

    ConfirmDeleteClickListener(PersonInfoActivity activity, int position, AlertDialog dialog, long itemId) {
        this.activity = activity;
        this.position = position;
        this.dialog = dialog;
        this.itemId = itemId;
    }

    @Override
    public void onClick(View v) {
        // Only itemId goes to the server. The position is kept for DeleteCallback's local removal.
        new DeleteDynamicTask(new DeleteCallback(this)).deleteDynamic(itemId);
    }
}
