/*
 * Shows the update dialog for one update model, using the activity and handler held by the
 * UpdateCheckTask that posted it. Any exception from showing the dialog is printed and not
 * rethrown.
 */
package com.belnorex.haile19.task;

import com.belnorex.haile19.dialog.UpdateDialog;
import com.belnorex.haile19.model.UpdateModel;

class UpdateDialogRunnable implements Runnable {
    final UpdateCheckTask task;
    final UpdateModel model;

    UpdateDialogRunnable(UpdateCheckTask task,UpdateModel model) {
        this.task = task;
        this.model = model;
    }

    @Override
    public void run() {
        // The dialog is given the same handler the task sends its what-0 message to.
        UpdateDialog dialog = new UpdateDialog(task.activity,task.handler, model);
        try {
            dialog.showDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
