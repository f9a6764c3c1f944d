package com.belnorex.haile19.activity.fragment;

import android.view.View;

import com.belnorex.haile19.AppGlobals;
import com.belnorex.haile19.task.SilenceGuestTask;

/**
 * Leaves the seat the room owner put the current user on ("下麦").
 */
class RoomVoiceChatGroupButtonListener implements View.OnClickListener {
  final RoomVoiceChatFragment fragment;

  RoomVoiceChatGroupButtonListener(RoomVoiceChatFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    new SilenceGuestTask(fragment).silence(AppGlobals.currentRoom.getGroup().getGroupId());
  }
}
