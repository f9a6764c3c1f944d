/*
 * Receives GroupChatDo items on the main thread and passes each non-null one to the group chat
 * view, marking the conversation read after each. Errors are dropped, so a failed mapping shows
 * nothing.
 */
package com.belnorex.haile19.im.chat;

import com.belnorex.haile19.model.room.group.GroupChatDo;

import rx.Subscriber;

class GroupChatSubscriber extends Subscriber {
    final GroupChatPresenter presenter;

    GroupChatSubscriber(GroupChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        //just pass
    }

    @Override
    public void onNext(Object obj) {
        dispatchMessage((GroupChatDo) obj);
    }

    /**
     * Null items come from elements that are not Custom or from JSON that failed to parse.
     */
    public void dispatchMessage(final  GroupChatDo gcd) {
        if (gcd != null) {
            presenter.view.onMessageReceived2(gcd);
            presenter.markRead();
        }
    }
}
