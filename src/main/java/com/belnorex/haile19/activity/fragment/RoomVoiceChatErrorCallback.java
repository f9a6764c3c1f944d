/*
 * Rx error action that casts the emitted object to Throwable and shows its message as a short
 * toast on the room activity.
 */
package com.belnorex.haile19.activity.fragment;

import android.widget.Toast;

import rx.functions.Action1;

class RoomVoiceChatErrorCallback implements Action1 {
  final RoomVoiceChatFragment fragment;

  RoomVoiceChatErrorCallback(RoomVoiceChatFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void call(Object e) {
    showError((Throwable) e);
  }

  public void showError(Throwable e) {
    Toast.makeText(fragment.roomActivity, e.getMessage(), Toast.LENGTH_SHORT).show();
  }
}
