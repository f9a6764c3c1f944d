/*
 * Rx action receiving the seat index found for the captured user id and marking that seat as
 * speaking. A null index or -1, meaning no seat matched, is ignored.
 */
package com.belnorex.haile19.activity.fragment;

import rx.functions.Action1;

class RoomVoiceChatSpeakerCallback implements Action1 {
  final RoomVoiceChatFragment fragment;

  final long userId;

  RoomVoiceChatSpeakerCallback(RoomVoiceChatFragment fragment, long userId) {
    this.fragment = fragment;
    this.userId = userId;
  }

  @Override
  public void call(Object speakerId) {
    handleSeatIndex((Integer) speakerId);
  }

  public void handleSeatIndex(Integer index) {
    if (index != null && -1 != index) {
      fragment.setSpeakingUser(index, userId);
    }
  }
}
