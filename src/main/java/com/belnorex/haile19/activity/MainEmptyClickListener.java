/*
 * Takes a click and does nothing with it; onClick has an empty body.
 */
package com.belnorex.haile19.activity;

import android.view.View;

class MainEmptyClickListener implements View.OnClickListener {
  final MainActivity activity;

  MainEmptyClickListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
  }
}
