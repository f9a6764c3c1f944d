/*
 * A plain holder for one call log row, with its user, creation time, fromUserId, type code and
 * duration timeLong, and no logic.
 */
package com.belnorex.haile19.model;

/**
 * One call log entry; type 0, 1 or 2 selects how the duration is shown.
 */
public class CallRecordsModel {
    /**
     * userModel is null until it is set.
     */
    private UserModel userModel;
    private long createTime;
    private long fromUserId;
    /**
     * Nothing here checks the range, so the setter keeps any int it is given.
     */
    private int type;
    private long timeLong;

    public UserModel getUserModel() {
        return userModel;
    }

    public void setUserModel(UserModel userModel) {
        this.userModel = userModel;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getFromUserId() {
        return fromUserId;
    }

    public void setFromUserId(long fromUserId) {
        this.fromUserId = fromUserId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getTimeLong() {
        return timeLong;
    }

    public void setTimeLong(long timeLong) {
        this.timeLong = timeLong;
    }
}
