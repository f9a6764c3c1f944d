/*
 * Second map step of the conversation pipeline: turns a list of TIM messages into ChatDo records.
 * Only custom elements are read. The content string that MCUtil returns for each one is parsed as
 * JSON, and blank or unparsable content is dropped. A sender or recipient who is not the current
 * user is saved through UserDao before the record is kept, and the message's timestamp is copied
 * onto the record.
 */
package com.belnorex.haile19.adapter;

import android.util.Log;

import com.tencent.TIMCustomElem;
import com.tencent.TIMElem;
import com.tencent.TIMElemType;
import com.tencent.TIMMessage;
import com.belnorex.haile19.AppGlobals;
import com.belnorex.haile19.dao.UserDao;
import com.belnorex.haile19.model.chat.ChatDo;
import com.belnorex.haile19.util.JsonUtil;
import com.belnorex.haile19.util.MCUtil;
import com.belnorex.haile19.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

class ChatMessageMapper implements rx.functions.Func1 {
    final ConversationAdapter adapter;

    ChatMessageMapper(ConversationAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public Object call(Object timMessages) {
        return convertMessages((List) timMessages);
    }

    public List<ChatDo> convertMessages(List<TIMMessage> messages) {
        List<ChatDo> chats = new ArrayList<>();
        for (TIMMessage message : messages) {
            // A message can hold several elements, so one message may yield more than one ChatDo.
            for (int i = 0; i < message.getElementCount(); ++i) {
                TIMElem elem = message.getElement(i);
                if (elem.getType() == TIMElemType.Custom) {
                    String data = MCUtil.getMessageContent((TIMCustomElem) elem);
                    Log.d("TAG","data==========="+ data);
                    if (StringUtil.isBlank(data)) {
                        continue;
                    } else {
                        ChatDo chatDo = JsonUtil.Json2T(data, ChatDo.class);
                        if (null != chatDo) {
                            // The current user is never stored. getCurrentUser is dereferenced
                            // here, so a signed-in user is assumed.
                            if (null != chatDo.getUser() && chatDo.getUser().getUserId() != AppGlobals.getCurrentUser().getUserId()) {
                                UserDao.getInstance(adapter.activity).saveOrUpdateUser(chatDo.getUser());
                            }
                            if (null != chatDo.getToUser() && chatDo.getToUser().getUserId() != AppGlobals.getCurrentUser().getUserId()) {
                                UserDao.getInstance(adapter.activity).saveOrUpdateUser(chatDo.getToUser());
                            }
                            //获取消息的时间
                            chatDo.setTimestamp(message.timestamp() * 1000l);
                            // The timestamp set above is multiplied by 1000, treating timestamp()
                            // as seconds, so 1500 becomes 1500000 milliseconds for
                            // DateUtil.getFormatTime.
                            chats.add(chatDo);
                        }
                    }
                }
            }
        }
        return chats;
    }
}
