/*
 * When run, asks MainActivity's dynamicFragment to refresh, so that field must already be set.
 */
package com.belnorex.haile19.activity;

class MainRunnable implements Runnable {
  final MainActivity activity;

  MainRunnable(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.dynamicFragment.refresh();
  }
}
