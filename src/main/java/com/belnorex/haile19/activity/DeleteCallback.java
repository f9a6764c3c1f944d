/*
 * Reacts to the delete request for one photo. On success it removes the saved row from
 * photoAdapter, on failure it only shows a toast, and onFinish cancels the dialog.
 */
package com.belnorex.haile19.activity;

import com.belnorex.haile19.net.ViewResult;
import com.belnorex.haile19.task.DeleteDynamicTask;

class DeleteCallback implements DeleteDynamicTask.DeleteDynamicCallback {
    final ConfirmDeleteClickListener parent;

    DeleteCallback(ConfirmDeleteClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(ViewResult result, String msg) {
        parent.activity.showToast("");
        // The row is removed only after the server reports success, so a failed delete leaves the
        // grid unchanged.
        parent.activity.photoAdapter.removeItem(parent.position);
    }

    @Override
    public void onFail(ViewResult result, String msg) {
        parent.activity.showToast("");
    }

    @Override
    public void onFinish() {
        parent.dialog.cancel();
    }
}
