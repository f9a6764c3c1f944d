/*
 * Receives a page of chat messages from the messaging SDK, fills the activity's chat adapter with
 * them and scrolls to the last row. When nothing comes back, a single locally built notice message
 * is shown instead. A failure only raises a toast with the error code and text.
 */
package com.belnorex.haile19.activity;

import android.util.Log;

import com.tencent.TIMMessage;
import com.tencent.TIMValueCallBack;
import com.belnorex.haile19.R;
import com.belnorex.haile19.manager.ChatManager;
import com.belnorex.haile19.enums.ChatType;
import com.belnorex.haile19.model.chat.ChatDo;
import com.belnorex.haile19.model.chat.ChatNotifyDo;
import com.belnorex.haile19.util.JsonUtil;

import java.util.Collections;
import java.util.List;

class HistoryMessagesCallback implements TIMValueCallBack {
    final ChatActivity activity;
    final String conversationId;

    HistoryMessagesCallback(ChatActivity chatactivity, String s) {
        activity = chatactivity;
        conversationId = s;
    }

    @Override
    public void onSuccess(Object obj) {
        loadHistoryMessages((List) obj);
    }

    @Override
    public void onError(int i, String s) {
        activity.showCustomToast((new StringBuilder())
                .append("获取消息失败:").append(i).append("---").append(s).toString());
    }

    /**
     * Works on the delivered list in place: the notice may be appended and the list is reversed,
     * and that same list object becomes the adapter data.
     */
    public void loadHistoryMessages(List list) {

        for (int i = 0; i < list.size(); i++) {
            Log.d("TAG", i + "===================" + ((TIMMessage) list.get(i)).isRead());
        }

        // no history yet: show a local notice message instead
        if (list.size() <= 0) {
            ChatDo messBodyDo = new ChatDo();
            messBodyDo.setUser(null);
            messBodyDo.setToUser(null);
            messBodyDo.setType(ChatType.NOTIFY.getType());
            ChatNotifyDo notifyDo = new ChatNotifyDo();
            notifyDo.setMode(0);
            notifyDo.setContent(activity.getString(R.string.room_activity_tips));
            messBodyDo.setBody(JsonUtil.Object2Json(notifyDo));
            String temp = JsonUtil.Object2Json(messBodyDo);
            TIMMessage message = ChatManager.getInstance().createCustomMessage(temp);
            list.add(message);
        }

        // Example: messages a, b, c arriving in that order become c, b, a; a lone notice stays as
        // it is.
        Collections.reverse(list);
        // The key is the read time (ms) from the conversation-state reply; it must be numeric,
        // otherwise parseLong throws.
        activity.chatAdapter.setReferenceTime(Long.parseLong(conversationId));
        // The reference time is set just before the data, from the string given to the
        // constructor.
        activity.chatAdapter.setData(list);

        // For three messages this scrolls to position 2; for the lone notice, position 0.
        activity.recyclerview_list.scrollToPosition(activity.chatAdapter.getItemCount() - 1);
    }
}
