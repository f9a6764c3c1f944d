/*
 * Delivers each non-null GroupChatDo from the live-room stream to LiveView on the main thread,
 * then marks the conversation read. Errors are swallowed.
 */
package com.belnorex.haile19.im.chat;

import com.belnorex.haile19.model.room.group.GroupChatDo;

import rx.Subscriber;

class GroupLiveSubscriber extends Subscriber {
    final GroupLivePresenter presenter;

    GroupLiveSubscriber(GroupLivePresenter presenter) {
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

    public void dispatchMessage(final  GroupChatDo gcd) {
        if (gcd != null) {
            presenter.view.onMessageReceived(gcd);
            presenter.markRead();
        }
    }
}
