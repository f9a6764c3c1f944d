/*
 * Retry click handler for MainActivity. It builds a fresh AutoLoginTask for the activity and calls
 * autoLogin on every click.
 */
package com.belnorex.haile19.activity;

import android.view.View;

import com.belnorex.haile19.task.AutoLoginTask;

class InitRetryListener implements View.OnClickListener {
  final MainActivity activity;

  InitRetryListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
	  // Starts a new login attempt on each tap; taps are not debounced here.
	  new AutoLoginTask(activity).autoLogin();
  }
}
