/*
 * Flattens one received message into a stream of GroupChatDo items for GroupChatPresenter's
 * flatMap, with one array slot per element.
 */
package com.belnorex.haile19.im.chat;

import com.tencent.TIMCustomElem;
import com.tencent.TIMElem;
import com.tencent.TIMElemType;
import com.tencent.TIMMessage;
import com.belnorex.haile19.model.room.group.GroupChatDo;
import com.belnorex.haile19.util.JsonUtil;
import com.belnorex.haile19.util.MCUtil;

import rx.Observable;
import rx.functions.Func1;

class GroupChatMapper implements Func1 {
    final GroupChatPresenter presenter;

    GroupChatMapper(GroupChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Object call(Object message) {
        return toGroupChats((TIMMessage) message);
    }

    /**
     * Only Custom elements are parsed from their JSON content; each result is stamped with the
     * message's self flag, status and timestamp. Other element types and failed parses leave null
     * slots. For example, elements [Custom, Text, Custom] give [item, null, item], and three
     * values are emitted. The subscriber skips the null. If any element is null, the method
     * returns null in place of an Observable.
     */
    public Observable<GroupChatDo> toGroupChats(TIMMessage message) {
        int elemNum = (int) message.getElementCount();
        GroupChatDo[] groupChatDoItems = new GroupChatDo[elemNum];
        for ( int i = 0; i < elemNum; i++) {
            TIMElem elem = message.getElement(i);

            if(elem==null){
                return null;
            }

            //获取当前元素的类型
            TIMElemType elemType = elem.getType();
           GroupChatDo ndo;
            switch (elemType) {
                case Custom:
                    TIMCustomElem elem2 = (TIMCustomElem) elem;
                    ndo = JsonUtil.Json2T(MCUtil.getMessageContent(elem2), GroupChatDo.class);
                    if(ndo!=null) {
                        ndo.setSelf(message.isSelf());
                        ndo.setStatus(message.status());
                        ndo.setTimestamp(message.timestamp());
                    }
                    groupChatDoItems[i] = ndo;
                    break;
            }
        }
        return Observable.from(groupChatDoItems);
    }
}
