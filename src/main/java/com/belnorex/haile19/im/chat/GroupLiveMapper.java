/*
 * Turns one live-room message into a stream of GroupChatDo items for GroupLivePresenter, with one
 * array position per message element.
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

class GroupLiveMapper implements Func1 {
    final GroupLivePresenter presenter;

    GroupLiveMapper(GroupLivePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Object call(Object message) {
        return toGroupChats((TIMMessage) message);
    }

    /**
     * Each Custom element's content is parsed as JSON and tagged with the message's self flag,
     * status and timestamp. Any other type, or a parse that yields null, leaves its position null.
     * So [Text, Custom] becomes [null, item], and only the second value reaches the view. A null
     * element ends the method early with null.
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
