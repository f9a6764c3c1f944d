/*
 * Body of an enter-or-leave notice. It holds the GroupChatUser who moved, whose index gives the
 * seat, plus the join flag.
 */
package com.belnorex.haile19.model.room.group;

public class GroupChatPassDo {
    private GroupChatUser user;
    /** true on entering the room, false on leaving */
    private boolean join;

    public GroupChatUser getUser() {
        return user;
    }

    public void setUser(GroupChatUser user) {
        this.user = user;
    }

    public boolean isJoin() {
        return join;
    }

    public void setJoin(boolean join) {
        this.join = join;
    }
}
