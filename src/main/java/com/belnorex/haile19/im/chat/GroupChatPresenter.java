/*
 * Drives a group chat screen for one conversation. start subscribes to ImObservable and requests
 * the newest history page, and stop unsubscribes. Each notification for this conversation is
 * passed through an Rx chain: the message is emitted on the io scheduler, moved to the main
 * thread, expanded into GroupChatDo items by GroupChatMapper, and handed to GroupChatSubscriber.
 * Sending notifies observers at once with the outgoing message, and GroupSendCallback notifies
 * again with null on success. GroupHistoryCallback only clears the loading lock.
 */
package com.belnorex.haile19.im.chat;

import com.tencent.TIMConversation;
import com.tencent.TIMConversationType;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.belnorex.haile19.im.event.ImObservable;

import java.util.Observable;
import java.util.Observer;

public class GroupChatPresenter implements Observer {

    /**加载历史消息锁*/
    boolean loadingHistory = false;

    private TIMConversation conversation;

    GroupChatView view;

    private final int pageSize = 20;

    public GroupChatPresenter(GroupChatView view, String identify, TIMConversationType type) {
        this.view = view;
        this.conversation =
                TIMManager.getInstance().getConversation(type, identify);
    }

    /**看见的时候做些什么*/
    public void start(){
       ImObservable.getInstance().addObserver(this);
        loadMessages(null);//加载聊天信息
    }

    /**看不见的时候做些什么*/
    public void stop(){
        ImObservable.getInstance().deleteObserver(this);
    }

    public void sendMessage(TIMMessage message) {
        conversation.sendMessage(message, new GroupSendCallback(this, message));
        ImObservable.getInstance().notifyMessage(message);
    }

    @Override
    public void update(Observable observable, final Object data) {
        if (observable instanceof ImObservable) {
            TIMMessage message = (TIMMessage) data;
            // Notifications from another peer or conversation type are ignored; a null message
            // passes through.
            if (message != null && (!message.getConversation().getPeer().equals(conversation.getPeer()) || message.getConversation().getType() != conversation.getType())) {
                return;
            }
            // observeOn comes before flatMap, so GroupChatMapper parses on the main thread; only
            // the initial emission happens on the io scheduler.
            rx.Observable.just(message)
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .flatMap(new GroupChatMapper(this))
                    .subscribe(new GroupChatSubscriber(this));
        }
    }

    /**
     * While a request is in flight, further calls do nothing until GroupHistoryCallback resets
     * loadingHistory.
     */
    public void loadMessages(TIMMessage timMessage) {
        if (!loadingHistory) {
            loadingHistory = true;
            conversation.getMessage(pageSize, timMessage, new GroupHistoryCallback(this));
        }
    }

    /**标为已读*/
    public void markRead(){
        conversation.setReadMessage();
    }
}
