/*
 * Bundles everything about one room: its GroupModel, the owner's UserModel, the list of
 * GroupSeatModel seats, a score and ctime, as a plain bean with no logic.
 */
package com.belnorex.haile19.model.room;

import com.belnorex.haile19.model.UserModel;

import java.util.List;

public class RoomModel {
    private GroupModel group;
    /** the owner */
    private UserModel user;
    /**
     * Stores the caller's list reference itself, and nothing here enforces the order or count of
     * the seats inside it.
     */
    private List<GroupSeatModel> groupSeats;
    private int score;
    private long ctime;

    public GroupModel getGroup() {
        return group;
    }

    public void setGroup(GroupModel group) {
        this.group = group;
    }

    public UserModel getUser() {
        return user;
    }

    public void setUser(UserModel user) {
        this.user = user;
    }

    public List<GroupSeatModel> getGroupSeats() {
        return groupSeats;
    }

    public void setGroupSeats(List<GroupSeatModel> groupSeats) {
        this.groupSeats = groupSeats;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public long getCtime() {
        return ctime;
    }

    public void setCtime(long ctime) {
        this.ctime = ctime;
    }
}
