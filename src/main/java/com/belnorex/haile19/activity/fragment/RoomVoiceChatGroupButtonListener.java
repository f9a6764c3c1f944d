package com.belnorex.haile19.activity.fragment;

import android.view.View;

import com.belnorex.haile19.AppGlobals;
import com.belnorex.haile19.task.SilenceGuestTask;

/**
 * Sends the request to silence guests in the current room.
 */
class RoomVoiceChatGroupButtonListener implements View.OnClickListener {
  final RoomVoiceChatFragment fragment;

  RoomVoiceChatGroupButtonListener(RoomVoiceChatFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    new SilenceGuestTask(fragment).request(AppGlobals.currentRoom.getGroup().getGroupId());
  }
}
