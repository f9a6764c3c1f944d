/*
 * Renders received group chat messages in a RecyclerView, one row per GroupChatDo. bindGroupChat
 * hides the head image, empties the content container and calls bindContent, which sets the nick
 * label through bindUser and picks a view builder by ChatType. Each builder inflates its own
 * layout and parses the message body JSON into a type-specific model; when that yields null the
 * layout stays unfilled. Image views keep their parsed model in a view tag, and this adapter
 * handles their clicks by opening a preview.
 */
package com.belnorex.haile19.adapter;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.yalantis.ucrop.entity.LocalMedia;
import com.belnorex.haile19.AppGlobals;
import com.belnorex.haile19.MarkupSpanUtil;
import com.belnorex.haile19.R;
import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.enums.ChatType;
import com.belnorex.haile19.model.chat.ChatGift;
import com.belnorex.haile19.model.room.group.GroupChatDo;
import com.belnorex.haile19.model.room.group.GroupChatGiftDo;
import com.belnorex.haile19.model.room.group.GroupChatImageDo;
import com.belnorex.haile19.model.room.group.GroupChatTextDo;
import com.belnorex.haile19.model.room.group.GroupChatUser;
import com.belnorex.haile19.util.JsonUtil;
import com.belnorex.haile19.util.MCUtil;
import com.belnorex.haile19.util.SmileUtils;
import com.belnorex.haile19.util.StringUtil;
import com.belnorex.haile19.util.glide.GlideImageUtil;
import com.belnorex.haile19.util.glide.GlideRoundTransform;

import java.util.ArrayList;

public class GroupChatReceiveAdapter extends BGARecyclerViewAdapter<GroupChatDo> implements View.OnClickListener{

    /**
     * Activity used for inflation, colours, Glide and the image preview.
     */
    BaseActivity activity;

    public GroupChatReceiveAdapter(RecyclerView recyclerView, BaseActivity activity) {
        super(recyclerView, R.layout.item_group_receive);
        this.activity = activity;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    protected void fillData(BGAViewHolderHelper viewHolder, int position, GroupChatDo model) {
        bindGroupChat(viewHolder, position, model);
    }

    protected void bindGroupChat(BGAViewHolderHelper viewHolder, int position, GroupChatDo model ) {
        ImageView ivHead = viewHolder.getImageView(R.id.image_user_head);
        ivHead.setVisibility(View.GONE);
        LinearLayout llContent = viewHolder.getView(R.id.layout_content);
        // Clears views left from a recycled row; bindContent clears the same container again
        // before adding.
        llContent.removeAllViews();
        bindContent(llContent, viewHolder.getTextView(R.id.text_nick), model);

    }


    private void bindContent(LinearLayout layout, TextView name, GroupChatDo chat) {
        // Visibility is reset first because a recycled row may have hidden the nick for a gift or
        // a null user; bindUser and the GIFT case may hide it again below.
        name.setVisibility(View.VISIBLE);
        if (chat != null) {
            bindUser(name, chat.getUser());
            ChatType chatType = ChatType.getType(chat.getType());
            layout.removeAllViews();
            // An unknown type code shows an empty text bubble, because createTextView fills
            // nothing when given null.
            if (chatType == null) {
                layout.addView(createTextView(null));
            } else {
                switch (chatType) {
                    case TEXT:// 文本
                        layout.addView(createTextView(chat));
                        break;
                    case SUPERTEXT:// 文本
                        layout.addView(createSuperTextView(chat));
                        break;
                    case GIFT:// 礼物
                        // Gift text already names sender and receiver, so the separate nick label
                        // is hidden.
                        name.setVisibility(View.GONE);
                        layout.addView(createGiftView(chat));
                        break;
                    case IMAGE:// 图片
                        layout.addView(createImageView(chat));
                        break;
                }
            }
        }
    }

    private void bindUser(TextView name, GroupChatUser user) {
        if (user == null) {
            name.setVisibility(View.GONE);
        } else {
            name.setVisibility(View.VISIBLE);
            // The nick uses the theme colour when the sender's id equals the logged-in user's id,
            // and the default text colour otherwise.
            name.setTextColor(ContextCompat.getColor(activity, user.getUserId() == AppGlobals.getCurrentUser().getUserId() ? R.color.theme_n : R.color.text_default_l));
            name.setText(user.getNick());
        }
    }

    private View createTextView(GroupChatDo model) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_message_text, null);
        if (model != null) {
            TextView textView = (TextView) view.findViewById(R.id.text_content);
            // The body is converted to a string and parsed as JSON; when that yields null, no text
            // or colour is set.
            GroupChatTextDo content = JsonUtil.Json2T(model.getBody().toString(), GroupChatTextDo.class);
            if (content != null) {
                textView.setText(SmileUtils.getSmiledText(activity, content.getText()));
                // A font colour code of "0" means none; any other code is used as hex after a "#",
                // for example "FF0000" becomes red. A missing user falls back to the default
                // colour.
                if (model.getUser() != null && model.getUser().getLevelPrivilegeModel() != null && !model.getUser().getLevelPrivilegeModel().getRoomFontColorCode().equals("0")) {
                    textView.setTextColor(Color.parseColor("#" + model.getUser().getLevelPrivilegeModel().getRoomFontColorCode()));
                } else {
                    textView.setTextColor(activity.getResources().getColor(R.color.white));
                }
            }
        }
        return view;
    }

    private View createSuperTextView(GroupChatDo model) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_message_text, null);
        if (model != null) {
            TextView textView = (TextView) view.findViewById(R.id.text_content);
            GroupChatTextDo content = JsonUtil.Json2T(model.getBody().toString(), GroupChatTextDo.class);
            if (content != null) {
                // Super text is filtered by StringUtil.contentFilter and made clickable by
                // MarkupSpanUtil; unlike plain text, no user font colour is applied.
                String text = StringUtil.contentFilter(content.getText());
                textView.setText(MarkupSpanUtil.buildClickableSpannable(text, activity));
            }
        }
        return view;
    }

    private View createImageView(GroupChatDo content) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_message_image, null);
        if (content != null) {
            ImageView imageView = (ImageView) view.findViewById(R.id.message_image);
            GroupChatImageDo model = JsonUtil.Json2T(content.getBody().toString(), GroupChatImageDo.class);
            if (model != null) {
                String url = model.getImgUrl();
                // Loads at original size with GlideRoundTransform and a cross-fade, showing the
                // default photo drawable on error.
                Glide.with(activity).load(url).crossFade().transform(new GlideRoundTransform(activity)).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).error(R.drawable.ic_gf_default_photo).into(imageView);
                // The model is stored under image_tag so onClick can read its URL back; the
                // listener is attached only when parsing succeeded.
                imageView.setTag(R.id.image_tag, model);
                imageView.setOnClickListener(this);
            }
        }
        return view;
    }

    private View createGiftView(GroupChatDo content) {
        View view = LayoutInflater.from(activity).inflate( R.layout.item_message_gift, null);
        if (content != null) {
            TextView text = (TextView) view.findViewById(R.id.text_gift);
            ImageView image = (ImageView) view.findViewById(R.id.image_gift);
            GroupChatGiftDo model = JsonUtil.Json2T(content.getBody().toString(), GroupChatGiftDo.class);
            if (model != null) {
                // Cleared first so the appends below start from an empty text.
                text.setText("");
                // If sender, receiver or gift is missing, the text stays empty and the image keeps
                // its layout visibility.
                if (model.getFrom() != null && model.getTo() != null && model.getGift() != null) {
                    ChatGift gift = model.getGift();
                    // Text is built in order: sender nick, joining phrase, receiver nick, then a
                    // space and the gift count. Each nick goes through
                    // MCUtil.limitedUserNickLength with 4 and gets the gift nick colour.
                    StringUtil.setSpanText(text, "", MCUtil.limitedUserNickLength(model.getFrom().getNick(), 4), " 送给 ", ContextCompat.getColor(activity,R.color.gift_nick_color));
                    StringUtil.setSpanText(text, "", MCUtil.limitedUserNickLength(model.getTo().getNick(), 4), " " + gift.getCount(), ContextCompat.getColor(activity,R.color.gift_nick_color));
                    // Without a gift image URL the gift name follows the count. With one, "X"
                    // follows it and the image is shown, so a count of 3 ends the text with "3X".
                    if (StringUtil.isBlank(gift.getImgUrl())) {
                        text.append("个" + gift.getName());
                        image.setVisibility(View.GONE);
                    } else {
                        text.append("X");
                        image.setVisibility(View.VISIBLE);
                        GlideImageUtil.setPhotoFast(activity, null, gift.getImgUrl(), image, R.drawable.ic_gf_default_photo);
                    }
                }
            }
        }
        return view;
    }

    @Override
    public void onClick(View view) {
        // Only the message image is handled; it reads back the GroupChatImageDo that
        // createImageView stored under image_tag.
        switch (view.getId()){
            case R.id.message_image:
                GroupChatImageDo imageModel = (GroupChatImageDo) view.getTag(R.id.image_tag);
                // The preview gets a one-item list whose path is the image URL, starting at index
                // 0.
                ArrayList<LocalMedia> images = new ArrayList<>();
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(imageModel.getImgUrl());
                images.add(localMedia);
                com.luck.picture.lib.model.PictureConfig.getInstance().externalPicturePreview(activity, 0, images);
                break;
        }
    }
}
