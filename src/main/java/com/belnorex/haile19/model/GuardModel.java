/*
 * One defender ranking entry, with the user, a rank position and a gold total held as a long.
 */
package com.belnorex.haile19.model;

public class GuardModel {
    private UserModel userModel;
    private int rank;
    /**
     * It is a long, so totals beyond Integer.MAX_VALUE fit.
     */
    private long gold;

    public UserModel getUserModel() {
        return userModel;
    }

    public void setUserModel(UserModel userModel) {
        this.userModel = userModel;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public long getGold() {
        return gold;
    }

    public void setGold(long gold) {
        this.gold = gold;
    }
}
