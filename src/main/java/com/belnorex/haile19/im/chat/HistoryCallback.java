/*
 * Receives one history page for ChatPresenter and hands it to the chat view. The loadingHistory
 * lock is cleared on both success and error.
 */
package com.belnorex.haile19.im.chat;

import android.util.Log;

import com.tencent.TIMMessage;
import com.tencent.TIMValueCallBack;

import java.util.List;

class HistoryCallback implements TIMValueCallBack<List<TIMMessage>> {

    final ChatPresenter presenter;

    HistoryCallback(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<TIMMessage> timMessages) {
        handleHistory(timMessages);
    }

    @Override
    public void onError(int code, String desc) {
        presenter.loadingHistory = false;
        Log.e("ChatPresenter", "get message error" + desc);
    }

    public void handleHistory(List<TIMMessage> message) {
        // The lock is cleared before the view is called, so onHistoryLoaded can request the next
        // page, anchored on its oldest message, without that call being dropped.
        presenter.loadingHistory = false;
        presenter.view.onHistoryLoaded(message);
    }
}
