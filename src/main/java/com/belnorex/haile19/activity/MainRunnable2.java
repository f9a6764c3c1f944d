/*
 * When run, switches MainActivity to its tab at index 0 through selectTab.
 */
package com.belnorex.haile19.activity;

class MainRunnable2 implements Runnable {
  final MainActivity activity;

  MainRunnable2(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.selectTab(0);
  }
}
