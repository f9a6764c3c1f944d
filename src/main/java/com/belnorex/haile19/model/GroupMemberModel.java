/*
 * One room member, with the user, a permission code and a state int.
 */
package com.belnorex.haile19.model;

public class GroupMemberModel {
    private UserModel user;
    /** GroupMemberType code */
    private int permiss;
    private int state;

    public UserModel getUser() {
        return user;
    }

    public void setUser(UserModel user) {
        this.user = user;
    }

    /**
     * Pass this to GroupMemberType.getGroupMemberByType; an unset 0 maps to null.
     */
    public int getPermiss() {
        return permiss;
    }

    public void setPermiss(int permiss) {
        this.permiss = permiss;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
