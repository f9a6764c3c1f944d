/*
 * Body of an atmosphere room message: the user who triggered it and the atmosphere code, held as a
 * plain pair of values with no checks.
 */
package com.belnorex.haile19.model.room.group;

public class GroupChatAtmosphereDo {
    private long userId;
    /** AtmosphereEnum code */
    private int index;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
