/*
 * Receives the result of one direct send for ChatPresenter. Success reports the message to the
 * view and then notifies observers with null; failure reports the code, description and original
 * message.
 */
package com.belnorex.haile19.im.chat;

import com.tencent.TIMMessage;
import com.tencent.TIMValueCallBack;
import com.belnorex.haile19.im.event.ImObservable;

class SendCallback implements TIMValueCallBack<TIMMessage>{
    final ChatPresenter presenter;
    final TIMMessage message;

    SendCallback(ChatPresenter presenter, TIMMessage message) {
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


    /**
     * The null notification reaches ChatPresenter.update, which passes null to onMessageSent and
     * marks the conversation read.
     */
    public void handleSuccess (TIMMessage message) {
        presenter.view.onMessageReceived(message);
        ImObservable.getInstance().notifyMessage(null);
    }
}
