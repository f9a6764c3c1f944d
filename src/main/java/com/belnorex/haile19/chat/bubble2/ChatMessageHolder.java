/*
 * Builds one chat-row view per message. createHolder picks a text, video or gift holder from the
 * message's type, then setupBubble inflates a send or receive row and hands its content area to
 * the subclass. Construction must finish before setupBubble runs, because initViews calls the
 * subclass's initContentView, which may read fields set in subclass constructors. After that, bind
 * refreshes the send status, the message content and the sender, in that order.
 */
package com.belnorex.haile19.chat.bubble2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belnorex.haile19.R;
import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.enums.ChatType;
import com.belnorex.haile19.model.room.group.GroupChatDo;
import com.belnorex.haile19.model.room.group.GroupChatUser;

public abstract class ChatMessageHolder {

    protected GroupChatDo message;
    protected GroupChatUser user;
    protected BaseActivity activity;
    protected LayoutInflater inflater;
    protected View itemView;
    public LinearLayout contentLayout;
    private ProgressBar progressBar;
    private TextView resendButton;
    /**
     * Drawable for the bubble background, chosen in setupBubble before initViews applies it to
     * contentLayout.
     */
    int bubbleResId;

    /**
     * Received messages (isSelf false) get the receive row and bubble. A null gcd returns a text
     * holder at once, so setupBubble is not called for it.
     */
    public static ChatMessageHolder createHolder(int position, GroupChatDo gcd, BaseActivity activity) {
        ChatMessageHolder holder = null;
        if (gcd == null) {
            return new TextMessageHolder(null, activity);
        }
        ChatType type = ChatType.getType(gcd.getType());
        // Unknown types get an empty text holder, which still gets its bubble set up
        if (type == null) {
            holder = new TextMessageHolder(null, activity);
        } else {
            switch (type) {
                case TEXT:
                    holder = new TextMessageHolder(gcd, activity);
                    break;
                case VIDEO:
                    holder = new VideoMessageHolder(gcd, activity);
                    break;
                case GIFT:
                    holder = new GiftMessageHolder(gcd, activity);
                    break;
                default:
                    holder = new TextMessageHolder(gcd, activity);
                    break;
            }
        }
        // Runs only after the constructor, so subclass fields already exist. The type passed on
        // may be null.
        holder.setupBubble(position, !gcd.isSelf(), type);
        return holder;
    }

    public ChatMessageHolder(GroupChatDo message, BaseActivity activity) {
        this.message = message;
        if (message != null && message.getUser() != null)
            this.user = message.getUser();
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
    }

    /**
     * Row index kept for the resend dialog; ResendClickListener passes it to the P2P screen.
     */
    protected int position;

    private void setupBubble(int position, boolean isReceive, ChatType type) {
        this.position = position;
        if (isReceive) {
            bubbleResId = R.drawable.bg_p2p_bubble_receive;
            itemView = inflater.inflate(R.layout.item_p2p_receive,
                    null);
        } else {
            bubbleResId = R.drawable.bg_p2p_bubble_send;
            itemView = inflater.inflate(R.layout.item_p2p_send,
                    null);
        }
        if (itemView != null)
            initViews(itemView, type);
    }

    protected void initViews(View view, ChatType type) {
        contentLayout = (LinearLayout) view.findViewById(R.id.layout_content);
        progressBar = (ProgressBar) view.findViewById(R.id.image_progress);
        resendButton = (TextView) view.findViewById(R.id.btn_resend);
        // The tag carries the message to ResendClickListener, which reads it back from the clicked
        // view.
        resendButton.setTag(message);
        resendButton.setOnClickListener(new ResendClickListener(this));
        contentLayout.setBackgroundResource(bubbleResId);
        initContentView();
    }

    protected abstract void initContentView();

    /**
     * Status first, then content, then sender. Every step reads the views set up in initViews, so
     * bind must come after setupBubble.
     */
    public void bind() {
        updateStatus();
        bindContent();
        updateUser(user);
    }

    protected void bindContent() {
        updateContent();
    }

    protected abstract void updateContent();

    protected void updateUser(GroupChatUser user) {
        if (user == null)
            return;
        if (message.isSelf()) {

        } else {

        }
    }

    protected void updateStatus() {
        // Only own messages show a status. Sending shows the spinner, SendSucc hides both views,
        // and SendFail swaps the spinner for the resend button. Received messages keep the
        // layout's default visibility.
        if (message != null && message.isSelf()) {
            switch (message.getStatus()) {
                case Sending:
                    resendButton.setVisibility(View.GONE);
                    if (progressBar.getVisibility() != View.VISIBLE) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    break;
                case SendSucc:
                    progressBar.setVisibility(View.GONE);
                    resendButton.setVisibility(View.GONE);
                    break;
                case SendFail:
                    progressBar.setVisibility(View.GONE);
                    resendButton.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    /**
     * Null until setupBubble has inflated a row.
     */
    public View getItemView() {
        return itemView;
    }

}
