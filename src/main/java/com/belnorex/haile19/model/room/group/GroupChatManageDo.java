/*
 * Body of a management message: the target user id and a ChatManageType code, held as plain values
 * without checks.
 */
package com.belnorex.haile19.model.room.group;

public class GroupChatManageDo {
    private long userId;
    /** ChatManageType code */
    private int type;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
