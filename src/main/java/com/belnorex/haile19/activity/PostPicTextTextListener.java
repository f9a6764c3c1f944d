/*
 * On click, starts photo picking through the activity's pickPhoto and then cancels the dialog
 * passed in at construction.
 */
package com.belnorex.haile19.activity;

import android.app.AlertDialog;
import android.view.View;

class PostPicTextTextListener implements View.OnClickListener {
    final PostPicTextActivity activity;
    final AlertDialog dialog;
    PostPicTextTextListener(PostPicTextActivity activity,AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.pickPhoto();
        dialog.cancel();
    }
}
