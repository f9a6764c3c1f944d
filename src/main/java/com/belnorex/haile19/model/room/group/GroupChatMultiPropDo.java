/*
 * Groups several GroupChatPropDo entries into one message body. The list is stored by reference
 * and starts null.
 */
package com.belnorex.haile19.model.room.group;

import java.util.List;

public class GroupChatMultiPropDo {
    private List<GroupChatPropDo> chatProps;

    public List<GroupChatPropDo> getChatProps() {
        return chatProps;
    }

    public void setChatProps(List<GroupChatPropDo> chatProps) {
        this.chatProps = chatProps;
    }
}
