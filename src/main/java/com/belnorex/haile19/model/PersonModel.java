/*
 * Pairs a user with ctime; BlackModel extends it, so blocked users have the same shape.
 */
package com.belnorex.haile19.model;

/**
 * A user in a fans or friends list; ctime is when the relation was made (also the paging cursor).
 */
public class PersonModel {
    private UserModel user;
    private long ctime;

    public UserModel getUser() {
        return user;
    }

    public void setUser(UserModel user) {
        this.user = user;
    }

    /**
     * ctime is a long and stays 0 until set.
     */
    public long getCtime() {
        return ctime;
    }

    public void setCtime(long ctime) {
        this.ctime = ctime;
    }
}
