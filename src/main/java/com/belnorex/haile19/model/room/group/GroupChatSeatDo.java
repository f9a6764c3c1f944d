/*
 * Body of a seat message: an int type and the list of GroupChatUser entries affected, each
 * carrying its own seat index. The list is held by reference and starts null.
 */
package com.belnorex.haile19.model.room.group;

import java.util.List;

public class GroupChatSeatDo {
    private int type;
    private List<GroupChatUser> chatUsers;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<GroupChatUser> getChatUsers() {
        return chatUsers;
    }

    public void setChatUsers(List<GroupChatUser> chatUsers) {
        this.chatUsers = chatUsers;
    }
}
