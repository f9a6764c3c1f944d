package com.belnorex.haile19.activity;

import android.view.View;

class MainLogoutClickListener implements View.OnClickListener {
  final MainActivity activity;

  MainLogoutClickListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
      // Delegates entirely to MainActivity.logout.
      activity.logout();
  }
}
