/*
 * Plain click listener with no debounce, so every tap on its view triggers MainActivity's logout.
 */
package com.belnorex.haile19.activity;

import android.view.View;

class ReloginListener implements View.OnClickListener {
  final MainActivity activity;

  ReloginListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
      // Delegates entirely to MainActivity.logout.
      activity.logout();
  }
}
