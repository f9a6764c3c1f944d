/*
 * Drives a one-to-one chat screen for a single conversation, which it looks up by type and
 * identifier. start subscribes to ImObservable, loads the newest page of history and shows any
 * saved draft, and stop unsubscribes. Sending notifies observers at once with the outgoing
 * message, so update shows it before the server confirms it. SendCallback then notifies with null,
 * which also reaches the view. HistoryCallback clears the loadingHistory lock on success and on
 * error.
 */
package com.belnorex.haile19.im.chat;

import com.tencent.TIMConversation;
import com.tencent.TIMConversationType;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.belnorex.haile19.im.event.ImObservable;

import java.util.Observable;
import java.util.Observer;

public class ChatPresenter implements Observer {

    /**加载历史消息锁*/
    boolean loadingHistory = false;

    /**
     * Fixed at construction, and used to filter ImObservable notifications by peer and type.
     */
    private TIMConversation conversation;

    ChatView view;

    /**
     * Number of messages requested for each history page.
     */
    private final int pageSize = 20;

    public ChatPresenter(ChatView view, String identify, TIMConversationType type) {
        this.view = view;
        this.conversation =
                TIMManager.getInstance().getConversation(type, identify);
    }

    /**看见的时候做些什么*/
    public void start(){
       ImObservable.getInstance().addObserver(this);
        loadMessages(null);//加载聊天信息
        if (conversation.hasDraft()) {
            view.onDraftLoaded(conversation.getDraft());
        }
    }

    /**看不见的时候做些什么*/
    public void stop(){
        ImObservable.getInstance().deleteObserver(this);
    }

    /**
     * The local notification goes out right after the send request, so the view gets the message
     * through update before SendCallback runs.
     */
    public void sendMessage(TIMMessage message) {
        conversation.sendMessage(message, new SendCallback(this, message));
        ImObservable.getInstance().notifyMessage(message);
    }

    @Override
    public void update(Observable observable, Object data) {
        // A null message, as sent after a successful send, skips the filter and reaches
        // onMessageSent as null.
        if (observable instanceof ImObservable) {
            TIMMessage message = (TIMMessage) data;
            if (message != null && (!message.getConversation().getPeer().equals(conversation.getPeer()) || message.getConversation().getType() != conversation.getType())) {
                return;
            }

            view.onMessageSent(message);
            markRead();
        }
    }

    /**
     * A call made while a page is still loading is dropped; a null anchor asks for the newest
     * messages.
     */
    public void loadMessages(TIMMessage timMessage) {
        if (!loadingHistory) {
            loadingHistory = true;
            conversation.getMessage(pageSize, timMessage, new HistoryCallback(this));
        }
    }

    /**标为已读*/
    public void markRead(){
        conversation.setReadMessage();
    }
}
