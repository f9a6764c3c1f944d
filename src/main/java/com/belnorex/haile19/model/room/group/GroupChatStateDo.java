/*
 * Body of a seat state change: the seat index and its new closed and muted values. These use the
 * same codes as GroupSeatModel's state and sound, where 1 means on.
 */
package com.belnorex.haile19.model.room.group;

public class GroupChatStateDo {
    private int index;
    /** 1 = seat closed */
    private int state;
    /** 1 = muted */
    private int sound;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getSound() {
        return sound;
    }

    public void setSound(int sound) {
        this.sound = sound;
    }
}
