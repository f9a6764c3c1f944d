/*
 * Cancels the AlertDialog it was built with when its view is clicked, taking no other action on
 * the activity or app state.
 */
package com.belnorex.haile19.activity;

import android.app.AlertDialog;
import android.view.View;

class MainDialogCancelListener implements View.OnClickListener {
  final MainActivity activity;

  final AlertDialog dialog;

  MainDialogCancelListener(MainActivity activity, AlertDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    dialog.cancel();
  }
}
