/*
 * Feeds live-room messages for one conversation to a LiveView, with no sending and no history
 * loading. start registers with ImObservable, and stop unregisters. Each matching notification is
 * emitted on the io scheduler and moved to the main thread. It is then split by GroupLiveMapper
 * into GroupChatDo items, which GroupLiveSubscriber delivers.
 */
package com.belnorex.haile19.im.chat;

import com.tencent.TIMConversation;
import com.tencent.TIMConversationType;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.belnorex.haile19.im.event.ImObservable;

import java.util.Observable;
import java.util.Observer;

public class GroupLivePresenter implements Observer {

    /**加载历史消息锁*/
    private boolean loadingHistory = false;

    private TIMConversation conversation;

    LiveView view;

    private final int pageSize = 20;

    public GroupLivePresenter(LiveView view, String identify, TIMConversationType type) {
        this.view = view;
        this.conversation =
                TIMManager.getInstance().getConversation(type, identify);
    }

    /**看见的时候做些什么*/
    public void start(){
       ImObservable.getInstance().addObserver(this);
    }

    /**看不见的时候做些什么*/
    public void stop(){
        ImObservable.getInstance().deleteObserver(this);
    }

    @Override
    public void update(Observable observable, final Object data) {
        if (observable instanceof ImObservable) {
            TIMMessage message = (TIMMessage) data;
            // Drops notifications for any other peer or conversation type; a null message passes
            // through unfiltered.
            if (message != null && (!message.getConversation().getPeer().equals(conversation.getPeer()) || message.getConversation().getType() != conversation.getType())) {
                return;
            }
            // Because observeOn precedes flatMap, GroupLiveMapper runs on the main thread.
            rx.Observable.just(message)
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .flatMap(new GroupLiveMapper(this))
                    .subscribe(new GroupLiveSubscriber(this));
        }
    }

    /**标为已读*/
    public void markRead(){
        conversation.setReadMessage();
    }
}
