/*
 * On click, finds the seat held by the current user, syncs the mic controls with that seat's sound
 * flag, and redraws that seat.
 */
package com.belnorex.haile19.activity.fragment;

import android.view.View;

import com.belnorex.haile19.AppGlobals;
import com.belnorex.haile19.model.UserModel;
import com.belnorex.haile19.model.room.GroupSeatModel;

class RoomVoiceChatMuteClickListener implements View.OnClickListener {
  final RoomVoiceChatFragment fragment;

  RoomVoiceChatMuteClickListener(RoomVoiceChatFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    GroupSeatModel seatModel;
    for (int i = 0, size = fragment.seatViews.size(); i < size; i++) {
      seatModel = fragment.seatViews.get(i).getSeat();
      if (seatModel != null) {
        UserModel userModel = seatModel.getUser();
        if (userModel != null) {
          //查询到该用户在该seatView中
          long searched = userModel.getUserId();

          if (searched == AppGlobals.getCurrentUser().getUserId()) {
            // Sound 0 both shows the mic control and switches it on. Any other value, for example
            // 1, makes both false.
            fragment.setMicVisible(seatModel.getSound() == 0);
            fragment.setMicOn(seatModel.getSound() == 0);

            //刷新该seatIndex的选中状态
            fragment.seatViews.get(i).refreshSeat();
            // The loop stops at the first matching seat. If the current user holds no seat,
            // nothing changes.
            break;
          }
        }
      }
    }
  }
}
