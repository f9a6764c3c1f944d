/*
 * What GroupLivePresenter's subscriber calls for each parsed live-room message.
 */
package com.belnorex.haile19.im.chat;

import com.belnorex.haile19.model.room.group.GroupChatDo;

public interface LiveView {

    /**收到消息*/
    void onMessageReceived(GroupChatDo message);
}
