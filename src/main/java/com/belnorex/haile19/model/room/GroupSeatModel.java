/*
 * Describes one seat in a room: the room id, the seat index, the user sitting there, its closed
 * and muted flags, a face shown on it and a speakingID, each behind a plain getter and setter.
 * RoomModel holds a list of these for a room.
 */
package com.belnorex.haile19.model.room;

import com.belnorex.haile19.model.UserModel;
import com.belnorex.haile19.model.room.group.GroupChatFaceDo;

/**
 * A seat: index 1 to 8 (0 = the host); state 1 = closed; sound 1 = muted.
 */
public class GroupSeatModel {
    private int groupId;
    private int index;
    private UserModel user;
    private int state;
    private int sound;
    /**
     * Uses GroupChatFaceDo, one of the room message body types, which holds an index and a face
     * URL.
     */
    private GroupChatFaceDo face;
    /**
     * Kept as a long, unlike the int fields, and 0 until set.
     */
    private long speakingID;

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public UserModel getUser() {
        return user;
    }

    public void setUser(UserModel user) {
        this.user = user;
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

    public GroupChatFaceDo getFace() {
        return face;
    }

    public void setFace(GroupChatFaceDo face) {
        this.face = face;
    }

    public long getSpeakingID() {
        return speakingID;
    }

    public void setSpeakingID(long speakingID) {
        this.speakingID = speakingID;
    }
}
