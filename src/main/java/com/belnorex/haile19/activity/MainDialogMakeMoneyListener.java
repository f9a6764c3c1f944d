/*
 * Opens WebViewActivity on a fixed page with a fixed title, then cancels the AlertDialog given at
 * construction, so each click both launches the page and closes the dialog.
 */
package com.belnorex.haile19.activity;

import android.app.AlertDialog;
import android.view.View;

class MainDialogMakeMoneyListener implements View.OnClickListener {
  final MainActivity activity;

  final AlertDialog dialog;

  MainDialogMakeMoneyListener(MainActivity activity, AlertDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    WebViewActivity.start(activity, "http://static.host.example/h5/makeMoney.html", "赚钱攻略");
    dialog.cancel();
  }
}
