/*
 * Adds no message handling: handleMessage only calls the base Handler version, while Runnables
 * posted to it still run.
 */
package com.belnorex.haile19.activity;

import android.os.Handler;
import android.os.Message;

class MainHandler extends Handler {
  final MainActivity activity;

  MainHandler(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message msg) {
    super.handleMessage(msg);
  }
}
