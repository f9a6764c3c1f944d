/*
 * On click, starts photo capture through the activity's takePhoto and then cancels the dialog
 * passed in at construction.
 */
package com.belnorex.haile19.activity;

import android.app.AlertDialog;
import android.view.View;

class PostPicTextConfirmListener implements View.OnClickListener {
        final PostPicTextActivity activity;
        final AlertDialog dialog;

        PostPicTextConfirmListener(PostPicTextActivity activity,AlertDialog dialog) {
            this.activity = activity;
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
          // takePhoto is called first, so the capture request is made before the dialog is closed.
          activity.takePhoto();
          dialog.cancel();
        }
      }
