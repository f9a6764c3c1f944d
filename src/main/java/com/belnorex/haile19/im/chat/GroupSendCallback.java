/*
 * Receives the result of one group send. On failure it reports the error code and description to
 * the view together with the message that was sent. On success it notifies ImObservable observers
 * with null.
 */
package com.belnorex.haile19.im.chat;

import com.tencent.TIMMessage;
import com.tencent.TIMValueCallBack;
import com.belnorex.haile19.im.event.ImObservable;

class GroupSendCallback implements TIMValueCallBack<TIMMessage>{
    final GroupChatPresenter presenter;
    /**
     * This is the message that was sent, kept for error reports; onSuccess receives the SDK's copy
     * as its parameter instead.
     */
    final TIMMessage message;

    GroupSendCallback(GroupChatPresenter presenter, TIMMessage message) {
        this.presenter = presenter;
        this.message = message;
    }


    @Override
    public void onSuccess(TIMMessage message) {
        handleSuccess(message);
    }

    @Override
    public void onError(int code, String desc) {
        presenter.view.onSendError(code, desc, message);
    }


    public void handleSuccess (TIMMessage message) {
        ImObservable.getInstance().notifyMessage(null);
    }
}
