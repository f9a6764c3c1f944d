/*
 * Timer tick that decrements flowerCountdown, posts message 1001 to the fragment's handler, and
 * cancels itself once the count reaches 0. For example, starting from 3 it runs three ticks.
 */
package com.belnorex.haile19.activity.fragment;

import java.util.TimerTask;

class RoomVoiceChatTimerTask extends TimerTask {
  final RoomVoiceChatFragment fragment;

  RoomVoiceChatTimerTask(RoomVoiceChatFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    fragment.flowerCountdown--;
    fragment.handler.sendEmptyMessage(1001);

    if (fragment.flowerCountdown == 0) {
      cancel();
    }
  }
}
