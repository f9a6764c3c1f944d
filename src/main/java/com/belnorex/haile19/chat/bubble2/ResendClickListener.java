package com.belnorex.haile19.chat.bubble2;

import android.view.View;

import com.belnorex.haile19.activity.p2p.P2PActivity;
import com.belnorex.haile19.model.chat.ChatVideo;
import com.belnorex.haile19.model.room.group.GroupChatDo;
import com.belnorex.haile19.util.JsonUtil;

/**
 * Resend applies only to video: the body is parsed as a video and the P2P screen asks whether to
 * send it again (for the holder's position).
 */
class ResendClickListener implements View.OnClickListener {

  private final ChatMessageHolder holder;

  ResendClickListener(ChatMessageHolder holder) {
    this.holder = holder;
  }

  @Override public void onClick(View v) {
    GroupChatDo gd = (GroupChatDo) v.getTag();
    if (gd == null) return;
    if (gd.getBody() != null) {
      // A body that does not parse as a video ends the click with no effect.
      ChatVideo cv = JsonUtil.Json2T(gd.getBody().toString(), ChatVideo.class);
      if (cv == null) return;
      if (holder.activity instanceof P2PActivity) {
        ((P2PActivity) holder.activity).showResendDialog(holder.position, cv.getUrl(), cv.getViewUrl(), cv.getDuration(), cv.getTime());
      }
    }
  }
}
