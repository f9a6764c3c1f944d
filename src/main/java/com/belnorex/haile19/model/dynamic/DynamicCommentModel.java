/*
 * Holds one comment on a post: the post id, the commenter as both an id and an optional UserModel,
 * the user replied to, the floor replied to, the text and the creation time. Every field is set on
 * its own, and no setter checks the others.
 */
package com.belnorex.haile19.model.dynamic;

import com.belnorex.haile19.model.UserModel;

/**
 * toFloor is the 1-based floor replied to, 0 for none.
 */
public class DynamicCommentModel {
    private long dynamicId;
    private long fromUserId;
    /**
     * This is kept apart from fromUserId, and nothing here keeps the two in step. It may be null
     * even when fromUserId is set.
     */
    private UserModel fromUserModel;
    private long toUserId;
    /**
     * Floors are 1-based. A reply to the third comment stores 3, and a comment that replies to no
     * floor stores 0.
     */
    private int toFloor;
    private String text;
    private long createTime;

    public long getDynamicId() {
        return dynamicId;
    }

    public void setDynamicId(long dynamicId) {
        this.dynamicId = dynamicId;
    }

    public long getFromUserId() {
        return fromUserId;
    }

    public void setFromUserId(long fromUserId) {
        this.fromUserId = fromUserId;
    }

    public UserModel getFromUserModel() {
        return fromUserModel;
    }

    public void setFromUserModel(UserModel fromUserModel) {
        this.fromUserModel = fromUserModel;
    }

    public long getToUserId() {
        return toUserId;
    }

    public void setToUserId(long toUserId) {
        this.toUserId = toUserId;
    }

    public int getToFloor() {
        return toFloor;
    }

    public void setToFloor(int toFloor) {
        this.toFloor = toFloor;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
