/*
 * Shows a video message as a thumbnail. initContentView inflates a send or receive video layout.
 * updateContent parses the body as a video, stores it on the image view and loads its preview URL
 * through Glide into a VideoThumbTarget. Tapping the thumbnail asks the P2P screen to play the
 * video's URL.
 */
package com.belnorex.haile19.chat.bubble2;

import android.view.LayoutInflater;
import android.view.View;

import com.bumptech.glide.Glide;
import com.belnorex.haile19.R;
import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.activity.p2p.P2PActivity;
import com.belnorex.haile19.model.chat.ChatVideo;
import com.belnorex.haile19.model.room.group.GroupChatDo;
import com.belnorex.haile19.util.JsonUtil;
import com.belnorex.haile19.view.RoundRectangleImageView;

public class VideoMessageHolder extends ChatMessageHolder implements View.OnClickListener, View.OnLongClickListener {

  RoundRectangleImageView videoImage;
  /**
   * Set in the constructor, which runs before setupBubble makes initContentView read it.
   */
  private BaseActivity hostActivity;

  public VideoMessageHolder(GroupChatDo gcd, BaseActivity hostActivity) {
    super(gcd, hostActivity);
    this.hostActivity = hostActivity;
  }

  @Override protected void initContentView() {
    LayoutInflater hostInflater = LayoutInflater.from(hostActivity);
    // A null message gets the receive layout.
    View layout = hostInflater.inflate(message != null && message.isSelf() ? R.layout.item_p2p_message_video_send
        : R.layout.item_p2p_message_video_receive, null);
    videoImage = (RoundRectangleImageView) layout.findViewById(R.id.iv_message_video);
    contentLayout.addView(layout);
  }

  @Override protected void updateContent() {
    ChatVideo cv = JsonUtil.Json2T(message.getBody().toString(), ChatVideo.class);
    if (cv != null) {
      videoImage.setOnClickListener(this);
      // The parsed video is stored on the view under image_tag, so onClick can read it back
      // without parsing again.
      videoImage.setTag(R.id.image_tag, cv);
      Glide.with(hostActivity)
          .load(cv.getViewUrl())
          .asBitmap()
          .placeholder(R.drawable.ic_gf_default_photo)
          .into(new VideoThumbTarget(this));
    } else {
      // Without a parsed video, taps on the thumbnail do nothing.
      videoImage.setOnClickListener(null);
    }
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.iv_message_video:
        ChatVideo cv = (ChatVideo) v.getTag(R.id.image_tag);
        if (cv == null) return;
        // Only a P2PActivity host can play the video; other hosts ignore the tap.
        if (hostActivity instanceof P2PActivity) {
          ((P2PActivity) hostActivity).playVideo(cv.getUrl());
        }
        break;
    }
  }

  @Override public boolean onLongClick(View v) {
    return true;
  }
}
