package com.belnorex.haile19.activity.fragment;

import com.belnorex.haile19.model.UserModel;
import com.belnorex.haile19.model.room.GroupSeatModel;

import rx.functions.Func1;

/**
 * Maps a user id to the index of the seat that user holds, or -1, and records the speaking flag for
 * that user.
 */
class RoomVoiceChatSeatIndexFunc implements Func1 {
  final RoomVoiceChatFragment fragment;

  final boolean isMute;

  RoomVoiceChatSeatIndexFunc(RoomVoiceChatFragment fragment, boolean isMute) {
    this.fragment = fragment;
    this.isMute = isMute;
  }

  @Override
  public Object call(Object o) {
    // The input must be a Long.
    return findSeatIndexByUserId((Long) o);
  }

  /**
   * Seats without a model or without a user are skipped; the first match ends the search.
   */
  public Integer findSeatIndexByUserId(Long userId) {
    int index = -1;
    for (int i = 0, size = fragment.seatViews.size(); i < size; i++) {
      GroupSeatModel seatModel = fragment.seatViews.get(i).getSeat();
      if (seatModel != null) {
        UserModel userModel = seatModel.getUser();
        if (userModel != null) {
          //查询到该用户在该seatView中
          long searched = userModel.getUserId();
          if (searched == userId) {
            index = i;
            // The speaking flag is stored only when the user is found; an existing entry for that user
            // is overwritten.
            RoomVoiceChatFragment.userSpeakingMap.put(searched, isMute);
            break;
          }
        }
      }
    }
    return index;
  }
}
