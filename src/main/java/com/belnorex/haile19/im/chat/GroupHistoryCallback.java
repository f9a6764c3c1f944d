/*
 * Receives the result of GroupChatPresenter.loadMessages. Both success and error reset
 * loadingHistory so the next request can go out. The loaded list is not forwarded to the view.
 */
package com.belnorex.haile19.im.chat;

import android.util.Log;

import com.tencent.TIMMessage;
import com.tencent.TIMValueCallBack;

import java.util.List;

class GroupHistoryCallback implements TIMValueCallBack<List<TIMMessage>> {

    final GroupChatPresenter presenter;

    GroupHistoryCallback(GroupChatPresenter presenter) {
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
        presenter.loadingHistory = false;
    }
}
