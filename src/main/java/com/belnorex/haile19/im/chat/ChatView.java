/*
 * Screen-side callbacks driven by ChatPresenter, SendCallback and HistoryCallback; onMessageSent
 * can also receive null after a successful send.
 */
package com.belnorex.haile19.im.chat;

import com.tencent.TIMMessage;
import com.tencent.TIMMessageDraft;

import java.util.List;

public interface ChatView {

    /**发送失败*/
    void onSendError(int code, String desc, TIMMessage message);

    /**消息返回*/
    void onMessageSent(TIMMessage message);

    /**草稿*/
    void onDraftLoaded(TIMMessageDraft draft);

    /**历史消息*/
    void onHistoryLoaded(List<TIMMessage> message);

    /**收到消息*/
    void onMessageReceived(TIMMessage message);
}
