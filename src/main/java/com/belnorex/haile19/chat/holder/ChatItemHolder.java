/*
 * Turns one chat TIMMessage into a ready view. create constructs the holder, which reads the
 * ChatDo from the first custom element and looks up its ChatType. It then calls build, which
 * inflates either the notice layout or the send or receive bubble layout and fills in the content
 * and head. Only own bubbles keep the progress and status views, so updateStatus, which the caller
 * invokes afterwards with the peer's read time, changes nothing for notices or received messages.
 * Voice taps share the caller's MusicPlayer, so one player serves all bubbles.
 */
package com.belnorex.haile19.chat.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belnorex.haile19.AppGlobals;
import com.belnorex.haile19.MarkupSpanUtil;
import com.belnorex.haile19.R;
import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.activity.PersonInfoActivity;
import com.belnorex.haile19.enums.ChatType;
import com.belnorex.haile19.model.UserModel;
import com.belnorex.haile19.model.chat.ChatDo;
import com.belnorex.haile19.model.chat.ChatGiftDo;
import com.belnorex.haile19.model.chat.ChatImageDo;
import com.belnorex.haile19.model.chat.ChatNotifyDo;
import com.belnorex.haile19.model.chat.ChatSoundDo;
import com.belnorex.haile19.model.chat.ChatSuperTextDo;
import com.belnorex.haile19.model.chat.ChatTextDo;
import com.belnorex.haile19.util.JsonUtil;
import com.belnorex.haile19.util.MCUtil;
import com.belnorex.haile19.util.SmileUtils;
import com.belnorex.haile19.util.StringUtil;
import com.belnorex.haile19.util.glide.GlideCircleTransform;
import com.belnorex.haile19.util.glide.GlideImageUtil;
import com.belnorex.haile19.util.music.MusicPlayer;
import com.tencent.TIMCustomElem;
import com.tencent.TIMElem;
import com.tencent.TIMElemType;
import com.tencent.TIMMessage;
import com.tencent.TIMMessageStatus;
import com.yalantis.ucrop.entity.LocalMedia;

import java.util.ArrayList;

/**
 * One message of a one-to-one chat. The message's custom element carries a ChatDo; notices
 * (NOTIFY, NOTIFY_MORE) show as a centred line, every other type as a bubble beside the sender's
 * head. One's own bubbles also show the send state and, once sent, whether the peer has read
 * them.
 */
public class ChatItemHolder {

    private final TIMMessage message;
    /**
     * Null when the message has no custom element with content or its JSON does not parse; type is
     * then null too, and the bubble shows the unknown-message text.
     */
    private final ChatDo chat;
    private final ChatType type;
    private final BaseActivity activity;
    private final UserModel peer;
    private final MusicPlayer player;
    private final LayoutInflater inflater;

    /**
     * Set by build. progress and statusText stay null unless the message is one's own bubble.
     */
    private View view;
    private ProgressBar progress;
    private TextView statusText;

    private ChatItemHolder(TIMMessage message, BaseActivity activity, UserModel peer, MusicPlayer player) {
        this.message = message;
        this.activity = activity;
        this.peer = peer;
        this.player = player;
        this.inflater = LayoutInflater.from(activity);
        this.chat = readChat(message);
        this.type = chat != null ? ChatType.getType(chat.getType()) : null;
    }

    /**
     * Builds the view of a message for the chat with the given peer; voice messages play through
     * the given player.
     */
    public static ChatItemHolder create(TIMMessage message, BaseActivity activity, UserModel peer, MusicPlayer player) {
        // build must run after the constructor has read chat and type, which is why construction
        // goes through this method.
        ChatItemHolder holder = new ChatItemHolder(message, activity, peer, player);
        holder.build();
        return holder;
    }

    /**
     * Always set once create returns, since build inflates a layout on every path.
     */
    public View getView() {
        return view;
    }

    /**
     * Shows the send state of one's own message: a spinner while sending, "发送失败" on failure,
     * and once sent "已读" when the peer has read up to referenceTime (ms) or later, else "未读".
     */
    public void updateStatus(long referenceTime) {
        if (progress == null || statusText == null) {
            return;
        }
        TIMMessageStatus status = message.status();
        if (status == TIMMessageStatus.Sending) {
            progress.setVisibility(View.VISIBLE);
            statusText.setVisibility(View.GONE);
        } else if (status == TIMMessageStatus.SendFail) {
            progress.setVisibility(View.GONE);
            statusText.setVisibility(View.VISIBLE);
            statusText.setText("发送失败");
        } else {
            progress.setVisibility(View.GONE);
            statusText.setVisibility(View.VISIBLE);
            // timestamp() is in seconds and referenceTime in milliseconds. A message stamped 100
            // becomes 100000 ms, so a referenceTime of 100500 shows "已读" and 99999 shows "未读".
            boolean read = message.timestamp() * 1000 <= referenceTime;
            statusText.setText(read ? "已读" : "未读");
        }
    }

    private static ChatDo readChat(TIMMessage message) {
        // Stops at the first custom element with non-blank content and returns its parse result
        // even if that is null; later elements are not tried.
        for (int i = 0; i < message.getElementCount(); i++) {
            TIMElem elem = message.getElement(i);
            if (elem.getType() == TIMElemType.Custom) {
                String data = MCUtil.getMessageContent((TIMCustomElem) elem);
                if (!StringUtil.isBlank(data)) {
                    return JsonUtil.Json2T(data, ChatDo.class);
                }
            }
        }
        return null;
    }

    private void build() {
        // Notices get no head, content bubble or status views; a null type falls through to the
        // bubble path.
        if (type == ChatType.NOTIFY || type == ChatType.NOTIFY_MORE) {
            view = inflater.inflate(R.layout.item_chat_notify, null);
            ((TextView) view.findViewById(R.id.text_notify)).setText(notifyText());
            return;
        }
        boolean self = message.isSelf();
        // Both bubble layouts are read for layout_content and image_user_head; only the send
        // layout is read for image_progress and text_status.
        view = inflater.inflate(self ? R.layout.item_chat_send : R.layout.item_chat_receive, null);
        LinearLayout content = (LinearLayout) view.findViewById(R.id.layout_content);
        content.addView(createContent());
        bindHead((ImageView) view.findViewById(R.id.image_user_head), self);
        if (self) {
            progress = (ProgressBar) view.findViewById(R.id.image_progress);
            statusText = (TextView) view.findViewById(R.id.text_status);
        }
    }

    private void bindHead(ImageView head, boolean self) {
        // Own bubbles use the signed-in user. Others use the chat's peer, falling back to the user
        // carried in the message's ChatDo.
        final UserModel user = self ? AppGlobals.getCurrentUser() : (peer != null ? peer : chat != null ? chat.getUser() : null);
        if (user == null) {
            head.setImageResource(R.drawable.logo);
            return;
        }
        if (AppGlobals.isIdBelowThreshold(user.getUserId())) {
            // System senders have no profile.
            GlideImageUtil.setPhotoResourceId(activity, GlideCircleTransform.getInstance(activity), R.drawable.logo, head);
            return;
        }
        GlideImageUtil.setPhotoFast(activity, GlideCircleTransform.getInstance(activity), user.getFace(), head,
                MCUtil.getDefaultHead(user.getSex()));
        // Only the other side's head opens a profile; tapping one's own head does nothing.
        if (!self) {
            head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PersonInfoActivity.start(activity, user.getUserId());
                }
            });
        }
    }

    private String body() {
        // An absent body becomes the empty string, which is then handed to the parser like any
        // other body.
        return chat.getBody() != null ? chat.getBody().toString() : "";
    }

    private View createContent() {
        if (type == null) {
            return textView("[未知消息,请更新到最新版本]");
        }
        switch (type) {
            case TEXT:
            // SAY_HI is shown like plain text; a body that does not parse shows an empty bubble.
            case SAY_HI: {
                ChatTextDo text = JsonUtil.Json2T(body(), ChatTextDo.class);
                return textView(text != null ? SmileUtils.getSmiledText(activity, text.getText()) : "");
            }
            case SUPERTEXT: {
                ChatSuperTextDo text = JsonUtil.Json2T(body(), ChatSuperTextDo.class);
                // The text is passed through StringUtil.contentFilter before its markup becomes
                // clickable spans. LinkMovementMethod is set so that those spans receive taps.
                View v = textView(text != null
                        ? MarkupSpanUtil.buildClickableSpannable(StringUtil.contentFilter(text.getText()), activity) : "");
                ((TextView) v.findViewById(R.id.text_content))
                        .setMovementMethod(android.text.method.LinkMovementMethod.getInstance());
                return v;
            }
            case IMAGE:
                return imageView(JsonUtil.Json2T(body(), ChatImageDo.class));
            case SOUND:
                return soundView(JsonUtil.Json2T(body(), ChatSoundDo.class));
            case CHAT_GIFT:
                return giftView(JsonUtil.Json2T(body(), ChatGiftDo.class));
            // Any other ChatType value gets the same update prompt as an unknown type.
            default:
                return textView("[未知消息,请更新到最新版本]");
        }
    }

    private View textView(CharSequence text) {
        View v = inflater.inflate(R.layout.item_message_text, null);
        ((TextView) v.findViewById(R.id.text_content)).setText(text);
        return v;
    }

    private View imageView(final ChatImageDo image) {
        View v = inflater.inflate(R.layout.item_message_image, null);
        ImageView imageView = (ImageView) v.findViewById(R.id.message_image);
        // An image body that does not parse leaves the layout with no picture and no click action.
        if (image == null) {
            return v;
        }
        GlideImageUtil.setPhotoFast(activity, null, image.getImgUrl(), imageView, R.drawable.ic_gf_default_photo);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                // Previews the single image at index 0 from its remote URL, wrapped as a
                // LocalMedia.
                ArrayList<LocalMedia> images = new ArrayList<LocalMedia>();
                LocalMedia media = new LocalMedia();
                media.setPath(image.getImgUrl());
                images.add(media);
                com.luck.picture.lib.model.PictureConfig.getInstance().externalPicturePreview(activity, 0, images);
            }
        });
        return v;
    }

    private View soundView(final ChatSoundDo sound) {
        View v = inflater.inflate(R.layout.item_chat_sound, null);
        // A body that does not parse leaves the bubble with no duration and no tap action.
        // Otherwise, a duration of 2500 shows 2″, and 800, which divides to 0, shows 1″.
        if (sound == null) {
            return v;
        }
        // The duration is in milliseconds; it shows in whole seconds, at least 1.
        long seconds = Math.max(1, sound.getDuration() / 1000);
        ((TextView) v.findViewById(R.id.text_duration)).setText(seconds + "″");
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                // Taps do nothing without a shared player or a voice URL.
                if (player == null || StringUtil.isBlank(sound.getUrl())) {
                    return;
                }
                // A tap on the voice that is playing stops it; any other starts that voice.
                if (player.isPlaying() && sound.getUrl().equals(player.getUrl())) {
                    player.stop();
                } else {
                    player.playUrl(sound.getUrl());
                }
            }
        });
        return v;
    }

    private View giftView(ChatGiftDo gift) {
        View v = inflater.inflate(R.layout.item_message_gift, null);
        // A body that does not parse leaves the bubble blank. Otherwise the text reads, for
        // example, "送出 3个" followed by the gift name for one's own message, with "收到 " instead for
        // a received one.
        if (gift == null) {
            return v;
        }
        ((TextView) v.findViewById(R.id.text_gift)).setText(
                (message.isSelf() ? "送出 " : "收到 ") + gift.getCount() + "个" + gift.getGiftName());
        GlideImageUtil.setPhotoFast(activity, null, gift.getImgUrl(), (ImageView) v.findViewById(R.id.image_gift),
                R.drawable.ic_gf_default_photo);
        return v;
    }

    /**
     * NOTIFY carries its own text; NOTIFY_MORE tells the payer the gold a message cost and the
     * receiver the points it earned.
     */
    private String notifyText() {
        ChatNotifyDo notify = JsonUtil.Json2T(body(), ChatNotifyDo.class);
        if (notify == null) {
            return "";
        }
        // NOTIFY shows its content as it is, with null shown as empty.
        if (type == ChatType.NOTIFY) {
            return notify.getContent() != null ? notify.getContent() : "";
        }
        UserModel me = AppGlobals.getCurrentUser();
        // Compares the notice's userid with the signed-in user. A match is the payer and gets the
        // gold text; anyone else, or no signed-in user at all, gets the points text.
        if (me != null && notify.getUserid() == me.getUserId()) {
            return "本条消息消耗" + notify.getGold() + "金币";
        }
        return "对方的消息为你赚取了" + notify.getPoint() + "积分";
    }
}
