package com.belnorex.haile19.activity.fragment;

import android.content.Context;

import com.yalantis.ucrop.entity.LocalMedia;

import java.util.List;

/**
 * Takes the picked image list, shows the loading indicator and sends the first picked image.
 */
class RoomMsgChatPictureSelectCallback implements com.luck.picture.lib.model.d.a {
  final RoomMsgChatFragment fragment;

  RoomMsgChatPictureSelectCallback(RoomMsgChatFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void a(List<LocalMedia> selectList) {
    // A null list is ignored and no loading indicator is shown.
    if (selectList != null) {
      fragment.activity.showLoading((Context) fragment.activity);
      // Only the first selection is used, and it is sent by its compressed file path.
      String result = selectList.get(0).getCompressPath();

      fragment.sendImage(result);
    }
  }
}
