/*
 * On click, submits mode 0 through a new MainModeTask bound to MainActivity and then cancels the
 * AlertDialog it was built with.
 */
package com.belnorex.haile19.activity;

import android.app.AlertDialog;
import android.view.View;

import com.belnorex.haile19.task.MainModeTask;

class MainDialogListener2 implements View.OnClickListener {
  final MainActivity activity;

  final AlertDialog dialog;

  MainDialogListener2(MainActivity activity, AlertDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    new MainModeTask(activity).submitMode(0);
    dialog.cancel();
  }
}
