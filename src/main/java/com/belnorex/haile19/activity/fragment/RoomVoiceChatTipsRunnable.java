/*
 * Deferred call that plays one tips animation in frame_anim on the room activity. Both texts and
 * the show flag are fixed when the runnable is built, so it shows exactly those values whenever it
 * runs.
 */
package com.belnorex.haile19.activity.fragment;

import com.belnorex.haile19.util.anim.TipsAnimUtil;

class RoomVoiceChatTipsRunnable implements Runnable {
  final RoomVoiceChatFragment fragment;

  final String text1;

  final String text2;

  final boolean isShow;

  RoomVoiceChatTipsRunnable(RoomVoiceChatFragment fragment, String text1, String text2,
                            boolean isShow) {
    this.fragment = fragment;
    this.text1 = text1;
    this.text2 = text2;
    this.isShow = isShow;
  }

  @Override
  public void run() {
    TipsAnimUtil.showOneAnimTips(fragment.roomActivity,
        fragment.frame_anim, text1, text2, isShow);
  }
}
