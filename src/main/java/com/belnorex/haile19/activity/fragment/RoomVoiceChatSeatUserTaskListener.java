/*
 * Task callbacks for the seat user request. On success, a non-blank message is toasted, the result
 * data is parsed as a UserModel, stored on the captured seat and shown via showPersonInfo. On
 * failure, only the message is toasted. doAfter dismisses the room's loading indicator.
 */
package com.belnorex.haile19.activity.fragment;

import com.belnorex.haile19.model.UserModel;
import com.belnorex.haile19.model.room.GroupSeatModel;
import com.belnorex.haile19.net.BaseTask;
import com.belnorex.haile19.net.ViewResult;
import com.belnorex.haile19.util.JsonUtil;
import com.belnorex.haile19.util.StringUtil;

/**
 * Loads the user for an occupied seat and then opens that user's card.
 */
class RoomVoiceChatSeatUserTaskListener implements BaseTask.TaskListener {
  final RoomVoiceChatFragment fragment;

  final GroupSeatModel seat;

  RoomVoiceChatSeatUserTaskListener(RoomVoiceChatFragment fragment, GroupSeatModel seat) {
    this.fragment = fragment;
    this.seat = seat;
  }

  @Override
  public void doSuccess(Object obj, String msg) {
    onSeatUserLoaded((ViewResult) obj, msg);
  }

  public void onSeatUserLoaded(ViewResult result, String msg) {
    if (!StringUtil.isBlank(msg)) {
      fragment.roomActivity.showCustomToast(msg);
    }
    // If parsing yields null, the seat keeps its previous user and no card is shown.
    UserModel user = JsonUtil.Json2T(result.getData().toString(), UserModel.class);

    if (user != null) {
      seat.setUser(user);
      fragment.showPersonInfo(seat);
    }
  }

  @Override
  public void doFial(ViewResult obj, String msg) {
    fragment.roomActivity.showCustomToast(msg);
  }

  @Override
  public void doAfter() {
    fragment.roomActivity.dismissLoading();
  }
}
