/*
 * Shows a gift message as an image inside the bubble. initContentView adds the gift layout to the
 * shared content area. updateContent then sets an 8dp margin on one side of the image depending on
 * who sent the message, and loads the gift picture from its URL.
 */
package com.belnorex.haile19.chat.bubble2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.belnorex.haile19.R;
import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.model.chat.ChatGift;
import com.belnorex.haile19.model.room.group.GroupChatDo;
import com.belnorex.haile19.model.room.group.GroupChatGiftDo;
import com.belnorex.haile19.util.JsonUtil;
import com.belnorex.haile19.util.ScreenUtil;
import com.belnorex.haile19.util.glide.GlideImageUtil;

public class GiftMessageHolder extends ChatMessageHolder implements View.OnClickListener, View.OnLongClickListener {

  private ImageView giftImage;
  private RelativeLayout imageLayout;

  public GiftMessageHolder(GroupChatDo message, BaseActivity activity) {
    super(message, activity);
  }

  @Override protected void initContentView() {
    View layout = inflater.inflate(R.layout.item_p2p_message_gift, null);
    giftImage = (ImageView) layout.findViewById(R.id.iv_message_gift);
    imageLayout = (RelativeLayout) layout.findViewById(R.id.layout_image);
    contentLayout.addView(layout);
  }

  @Override protected void updateContent() {
    if (message == null || message.getBody() == null) return;
    RelativeLayout.LayoutParams layoutParams =
        (RelativeLayout.LayoutParams) imageLayout.getLayoutParams();
    // Own messages get an 8dp right margin, and received ones an 8dp left margin. The other sides
    // are set to zero.
    if (message.isSelf()) {
      layoutParams.setMargins(0, 0, ScreenUtil.dip2px(activity, 8), 0);
    } else {
      layoutParams.setMargins(ScreenUtil.dip2px(activity, 8), 0, 0, 0);
    }
    imageLayout.setLayoutParams(layoutParams);
    // The body is turned back into a string and parsed as a gift record. When the parse or its
    // gift is null, the image is left unchanged.
    GroupChatGiftDo doVo = JsonUtil.Json2T(message.getBody().toString(), GroupChatGiftDo.class);
    // doVo is null-checked, like the text and video parsers.
    ChatGift cg = doVo == null ? null : doVo.getGift();
    if (cg != null) {
      // Passes the default photo drawable along with the gift's image URL.
      GlideImageUtil.setPhotoFast(activity, null, cg.getImgUrl(), giftImage, R.drawable.ic_gf_default_photo);
    }
  }

  @Override public void onClick(View v) {

  }

  @Override public boolean onLongClick(View v) {
    return true;
  }
}
