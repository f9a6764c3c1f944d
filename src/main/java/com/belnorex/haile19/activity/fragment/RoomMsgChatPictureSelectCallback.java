package com.belnorex.haile19.activity.fragment;

import android.content.Context;

import com.yalantis.ucrop.entity.LocalMedia;

import java.util.List;

/**
 * Takes the picked image list, shows the loading indicator and uploads the first picked image.
 */
class RoomMsgChatPictureSelectCallback implements com.luck.picture.lib.model.PictureConfig.OnSelectResultCallback {
  final RoomMsgChatFragment fragment;

  RoomMsgChatPictureSelectCallback(RoomMsgChatFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onSelectSuccess(List<LocalMedia> selectList) {
    // A null list is ignored and no loading indicator is shown.
    if (selectList != null) {
      fragment.activity.showLoading((Context) fragment.activity);
      // Only the first selection is used: its compressed file is uploaded, then sent by URL.
      String result = selectList.get(0).getCompressPath();

      fragment.openWebPage(result);
    }
  }
}
