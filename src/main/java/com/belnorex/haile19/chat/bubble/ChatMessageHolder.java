/*
 * Builds one chat bubble view for a group-chat message and binds its data. The static create
 * factory picks a subclass from the message type. It then inflates a received or sent row, looks
 * up the shared header views and lets the subclass add its own content into the bubble container.
 * Callers fetch the row with getItemView and call bind, which updates the send indicator, has the
 * subclass fill its content and loads the avatar and nickname. The subclass hook createContentView
 * runs once, during inflation. The hook fillContent runs on every bind.
 */
package com.belnorex.haile19.chat.bubble;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belnorex.haile19.R;
import com.belnorex.haile19.AppGlobals;
import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.enums.ChatType;
import com.belnorex.haile19.model.room.group.GroupChatDo;
import com.belnorex.haile19.model.room.group.GroupChatUser;
import com.belnorex.haile19.util.MCUtil;
import com.belnorex.haile19.util.glide.GlideCircleTransform;
import com.belnorex.haile19.util.glide.GlideImageUtil;

public abstract class ChatMessageHolder {

    protected View itemView;
    /**
     * Drawable used as the bubble background; inflateView assigns it just before bindViews reads
     * it.
     */
    int        backgroundRes;
    /**
     * Bubble container that subclasses add their content view into; it stays null until bindViews
     * has run.
     */
    public LinearLayout  content;

    private ImageView    headImage;
    private TextView     nickText;//昵称
    private ProgressBar  progress;
    private TextView     resendButton;

    protected GroupChatDo   message;
    /**
     * Left null when the message or its user is null, and bindUser then does nothing.
     */
    protected GroupChatUser user;
    protected BaseActivity activity;
    protected LayoutInflater inflater;//填充contentView

    public ChatMessageHolder(GroupChatDo message, BaseActivity activity) {
        this.message = message;
        if (message != null && message.getUser() != null) {
            this.user = message.getUser();
        }
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
    }

    /**
     * 根据消息类型创建对应的 holder
     */
    public static ChatMessageHolder create(GroupChatDo message, BaseActivity activity) {

        ChatMessageHolder messageHolder;

        // A null message gets a holder whose view is never inflated, so getItemView returns null
        // for it and no subclass hook is called here.
        if (message == null) {
            messageHolder = new TextMessageHolder(null, activity);
        } else {

            // A type code that ChatType cannot map gives a holder built with a null message, but
            // inflateView below still runs for it with a null chat type.
            ChatType chatType = ChatType.getType(message.getType());
            if (chatType == null) {
                messageHolder = new TextMessageHolder(null, activity);
            } else {
                switch (chatType) {
                    case TEXT:
                        messageHolder = new TextMessageHolder(message, activity);
                        break;
                    case IMAGE:
                        messageHolder = new ImageMessageHolder(message, activity);
                        break;
                    case GIFT:
                        messageHolder = new GiftMessageHolder(message, activity);
                        break;
                    case SUPERTEXT:
                        messageHolder = new SuperTextMessageHolder(message, activity);
                        break;
                    default:
//                        未知消息 全部当作 字符消息 渲染
                        messageHolder = new TextMessageHolder(message, activity);
                        break;
                }
            }
            // Messages not marked as self are laid out as received. Inflation happens here, after
            // the constructor, because it calls the subclass createContentView; calling it from
            // the base constructor would run before the subclass constructor has set its fields.
            messageHolder.inflateView(!message.isSelf(), chatType);
        }
        return messageHolder;
    }

    private void inflateView(boolean isReceive, ChatType chatType) {
        if (isReceive) {
            backgroundRes = R.drawable.btn_room_msg_send;
            itemView = inflater.inflate(R.layout.item_group_receive, null);
        } else {
            backgroundRes = R.drawable.btn_room_msg_send;
            itemView = inflater.inflate(R.layout.item_group_send, null);
        }

        if (itemView != null) {
            bindViews(itemView, chatType);
        }
    }

    /**
     * These ids must exist in both item_group_receive and item_group_send, since nickText and
     * content are used below without null checks.
     */
    protected void bindViews(View view, ChatType chatType) {
        headImage = (ImageView) view.findViewById(R.id.image_user_head);
        nickText = (TextView) view.findViewById(R.id.text_nick);
        content = (LinearLayout) view.findViewById(R.id.layout_content);
        progress = (ProgressBar) view.findViewById(R.id.image_progress);
        resendButton = (TextView) view.findViewById(R.id.btn_resend);
        if (chatType != null && chatType == ChatType.GIFT) {
            nickText.setVisibility(View.GONE);
        }
        //设置气泡
        content.setBackgroundResource(backgroundRes);
        // 创建内容视图
        createContentView();
    }

    /**
     * Order: send status, then content, then user.
     */
    public void bind() {
        // Each call redoes all three steps from the current message, so bind can be called again
        // after the status changes to refresh the row.
        updateSendStatus();
        bindMessage();
        bindUser(user);
    }

    protected void bindMessage() {
        // 填充内容
        fillContent();
    }

    /**
     * For other users, ids accepted by isIdBelowThreshold get the fixed system avatar, and
     * everyone else gets a circular face with a sex-based default. The user is stored as the
     * avatar tag for OtherUserHeadClickListener to read.
     */
    protected void bindUser(GroupChatUser user) {
        if (user != null) {
            if (!message.isSelf()) {
                if (AppGlobals.isIdBelowThreshold(user.getUserId())) {
                    GlideImageUtil.setPhotoResourceId(activity,R.drawable.room_system_head,headImage);
                } else {
                    GlideImageUtil.setPhotoFast(activity, GlideCircleTransform.getInstance(activity), user.getFace(), headImage, MCUtil.getDefaultHead(user.getSex()));
                }
                nickText.setText(user.getNick());
                headImage.setTag(R.id.image_tag, user);
                headImage.setOnClickListener(new OtherUserHeadClickListener(this));
            } else {
                nickText.setText(user.getNick());
                // Own messages take the avatar from the current user in AppGlobals, while the
                // nickname still comes from the message's user.
                GlideImageUtil.setPhotoFast(activity, GlideCircleTransform.getInstance(activity), AppGlobals.getCurrentUser().getFace(), headImage, MCUtil.getDefaultHead(AppGlobals.getCurrentUser().getSex()));
                headImage.setOnClickListener(new SelfHeadClickListener(this));
            }
        }
    }

    /**
     * Only own messages change the indicators, and received rows keep whatever the layout sets.
     * SendSucc hides both views; SendFail hides the progress bar and shows resend.
     */
    protected void updateSendStatus() {
        if (message != null && message.isSelf()) {
            switch (message.getStatus()) {
                case SendSucc:
                    progress.setVisibility(View.GONE);
                    resendButton.setVisibility(View.GONE);
                    break;
                case SendFail:
                    progress.setVisibility(View.GONE);
                    resendButton.setVisibility(View.VISIBLE);
                    break;
                case Sending:
                    resendButton.setVisibility(View.GONE);
                    if (progress.getVisibility() != View.VISIBLE) {
                        progress.setVisibility(View.GONE);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    public View getItemView() {
//        必须 调用 create 方法后 才能调用 此方法
        return itemView;
    }

    /**
     * 创建内容视图
     */
    protected abstract void createContentView();

    /**
     * 填充内容
     */
    protected abstract void fillContent();
}
