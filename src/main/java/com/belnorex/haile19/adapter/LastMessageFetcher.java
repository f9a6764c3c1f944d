/*
 * First map step of the conversation pipeline: asks the conversation for its single most recent
 * message and passes that list on to ChatMessageMapper.
 */
package com.belnorex.haile19.adapter;

import com.tencent.TIMConversation;
import com.tencent.TIMMessage;

import java.util.List;

/**
 * 消息列表数据处理
 */
class LastMessageFetcher implements rx.functions.Func1 {
    final ConversationAdapter adapter;

    LastMessageFetcher(ConversationAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public Object call(Object timConversation) {
        return fetchLastMessages((TIMConversation) timConversation);
    }

    public List<TIMMessage> fetchLastMessages(TIMConversation conversation) {
        return conversation.getLastMsgs(1);
    }
}
