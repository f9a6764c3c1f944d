/*
 * What GroupChatPresenter and its send callback call on the group chat screen.
 */
package com.belnorex.haile19.im.chat;

import com.tencent.TIMMessage;
import com.belnorex.haile19.model.room.group.GroupChatDo;

public interface GroupChatView {

    /**发送失败*/
    void onSendError(int code, String desc, TIMMessage message);

    /**收到消息*/
    void onMessageReceived2(GroupChatDo message);
}
