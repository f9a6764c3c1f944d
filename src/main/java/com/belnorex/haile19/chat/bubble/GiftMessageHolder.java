/*
 * Renders a gift message as a line naming the sender, the receiver and the count, with the gift
 * image when the gift has one. createContentView inflates the gift layout into the bubble
 * container. fillContent parses the message body as JSON into a gift object and rebuilds the text
 * on each bind.
 */
package com.belnorex.haile19.chat.bubble;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnorex.haile19.R;
import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.model.chat.ChatGift;
import com.belnorex.haile19.model.room.group.GroupChatDo;
import com.belnorex.haile19.model.room.group.GroupChatGiftDo;
import com.belnorex.haile19.util.JsonUtil;
import com.belnorex.haile19.util.MCUtil;
import com.belnorex.haile19.util.StringUtil;
import com.belnorex.haile19.util.glide.GlideImageUtil;

public class GiftMessageHolder extends ChatMessageHolder implements View.OnClickListener, View.OnLongClickListener {

    TextView  giftText;
    ImageView giftImage;
    BaseActivity activity;

    public GiftMessageHolder(GroupChatDo message, BaseActivity activity) {
        super(message, activity);
        this.activity = activity;
    }

    @Override
    protected void createContentView() {
        View view = inflater.inflate(R.layout.message_gift, null);
        giftText = (TextView) view.findViewById(R.id.text_gift);
        giftImage = (ImageView) view.findViewById(R.id.image_gift);
        content.addView(view);
    }

    @Override
    protected void fillContent() {
        if (message != null) {
            // The body is turned into a string and parsed as GroupChatGiftDo; if this gives null,
            // the view is left as it was.
            GroupChatGiftDo gift = JsonUtil.Json2T(message.getBody().toString(), GroupChatGiftDo.class);
            if (gift != null) {
                // Clears any text from an earlier bind, because the append calls below add to what
                // is already there.
                giftText.setText("");
                // If the sender, the receiver or the gift is missing, the text stays empty.
                if (gift.getFrom() != null && gift.getTo() != null && gift.getGift() != null) {
                    ChatGift chatGift = gift.getGift();
                    // Both nicknames go through limitedUserNickLength with a limit of 4 and are
                    // colored with gift_nick_color.
                    StringUtil.setSpanText(giftText, "", MCUtil.limitedUserNickLength(gift.getFrom().getNick(),4), " 送给 ", ContextCompat.getColor(activity, R.color.gift_nick_color));
                    StringUtil.setSpanText(giftText, "", MCUtil.limitedUserNickLength(gift.getTo().getNick(),4), " " + chatGift.getCount(), ContextCompat.getColor(activity, R.color.gift_nick_color));
                    // With no image URL, the measure word and the gift name follow the count, so a
                    // count of 3 reads "3个" plus the name, and the image is hidden. With a URL, an
                    // X follows the count and the image loads, falling back to the default photo.
                    if (StringUtil.isBlank(chatGift.getImgUrl())) {
                        giftText.append("个" + chatGift.getName());
                        giftImage.setVisibility(View.GONE);
                    } else {
                        giftText.append("X");
                        giftImage.setVisibility(View.VISIBLE);
                        GlideImageUtil.setPhotoFast(activity, null, chatGift.getImgUrl(), giftImage, R.drawable.ic_gf_default_photo);
                    }
                }
            }

        }

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public boolean onLongClick(View view) {
        return true;
    }
}
