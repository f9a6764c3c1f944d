/*
 * Receives a batch of chat messages from the Tencent IM SDK, reverses it, adds it to the chat
 * adapter and scrolls to its last item. An error shows a toast instead. On both paths the
 * pull-to-refresh indicator is ended.
 */
package com.belnorex.haile19.activity;

import com.tencent.TIMMessage;
import com.tencent.TIMValueCallBack;

import java.util.Collections;
import java.util.List;

class ChatMessageLoadCallback implements TIMValueCallBack {
    final ChatActivity activity;

    ChatMessageLoadCallback(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        this.handleMessages((List<TIMMessage>) o);
    }

    @Override
    public void onError(int code, String desc) {
        activity.showCustomToast("获取消息失败:" + code + "---" + desc);
        activity.recyclerview_refresh.endRefreshing();
    }

    public void handleMessages(List<TIMMessage> timMsgs) {
        // The reversal is done in place on the SDK's list before the adapter sees it, so [m3, m2,
        // m1] arrives as [m1, m2, m3].
        Collections.reverse(timMsgs);
        activity.chatAdapter.addNewData(timMsgs);
        activity.recyclerview_refresh.endRefreshing();
        if (timMsgs.size() > 0) {
            // This scrolls to index size minus one of the batch, so 20 messages scroll to position
            // 19; an empty batch does not scroll.
            activity.recyclerview_list.scrollToPosition(timMsgs.size() - 1);
        }
    }
}
