/*
 * Handles a click by cancelling the dialog it was built with; the activity reference is stored but
 * this listener does not use it.
 */
package com.belnorex.haile19.activity;

import android.app.AlertDialog;
import android.view.View;

class PostPicTextCancelListener implements View.OnClickListener {

    final PostPicTextActivity activity;
    final AlertDialog dialog;
    PostPicTextCancelListener(PostPicTextActivity activity,AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
    }
  }
