/*
 * Cancels the dialog and then starts the video posting screen from the activity.
 */
package com.belnorex.haile19.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

class DynamicPrivatePostVideoListener implements View.OnClickListener {
    final DynamicPrivateActivity activity;
    final AlertDialog dialog;

    DynamicPrivatePostVideoListener(DynamicPrivateActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Cancelling first closes the dialog before the new screen opens.
        dialog.cancel();
        Intent intent = new Intent(activity, PostVideoActivity.class);
        activity.startActivity(intent);
    }
}
