/*
 * Bundles the data for a user's own page into one object: a UserModel, a list of GuardModel
 * defenders, a list of integer fees, and several scalar fields. Every accessor stores or returns
 * the exact reference it is given. A caller that edits a returned list therefore edits this
 * object's list. Nothing here is derived, and both lists are null until set.
 */
package com.belnorex.haile19.model;

import java.util.List;

public class TabMeModel {
    private UserModel userInfo;
    private List<GuardModel> defenders;
    private List<Integer> fees;
    private int maxFee;
    /**
     * This is a long, unlike the int gold fields in SignInModel and ChatNotifyDo, so amounts
     * beyond the int range fit here without overflow.
     */
    private long leftGold;
    /**
     * This flag is an int, not a boolean, and the class puts no limit on its values.
     */
    private int hasFace;
    private String taskNotice;
    private String vipInfo;

    public UserModel getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserModel userInfo) {
        this.userInfo = userInfo;
    }

    public List<GuardModel> getDefenders() {
        return defenders;
    }

    public void setDefenders(List<GuardModel> defenders) {
        this.defenders = defenders;
    }

    public List<Integer> getFees() {
        return fees;
    }

    public void setFees(List<Integer> fees) {
        this.fees = fees;
    }

    public int getMaxFee() {
        return maxFee;
    }

    public void setMaxFee(int maxFee) {
        this.maxFee = maxFee;
    }

    public long getLeftGold() {
        return leftGold;
    }

    public void setLeftGold(long leftGold) {
        this.leftGold = leftGold;
    }

    public int getHasFace() {
        return hasFace;
    }

    public void setHasFace(int hasFace) {
        this.hasFace = hasFace;
    }

    public String getTaskNotice() {
        return taskNotice;
    }

    public void setTaskNotice(String taskNotice) {
        this.taskNotice = taskNotice;
    }

    public String getVipInfo() {
        return vipInfo;
    }

    public void setVipInfo(String vipInfo) {
        this.vipInfo = vipInfo;
    }
}
