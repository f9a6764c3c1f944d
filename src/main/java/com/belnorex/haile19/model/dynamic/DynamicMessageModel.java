/*
 * Describes one notice about a post: its kind, the post by id and optionally in full, the comment
 * or like payload, the sender and the creation time. Which payload matters depends on type, but
 * the class stores both payloads and checks neither against it.
 */
package com.belnorex.haile19.model.dynamic;

import com.belnorex.haile19.model.UserModel;

/**
 * type 1 = a comment (commentModel), otherwise a like (likeMessage).
 */
public class DynamicMessageModel {
    /**
     * The value is stored as given, and the class never branches on it. Under the class rule, any
     * value other than 1, whether 0 or 2, reads as a like.
     */
    private int type;
    /**
     * dynamicId and dynamicModel are set separately. Nothing makes the id inside dynamicModel
     * match this one, and dynamicModel may be null.
     */
    private long dynamicId;
    private DynamicModel dynamicModel;
    private DynamicCommentModel commentModel;
    private String likeMessage;
    /**
     * This is a boxed Long, unlike the other ids here, so it can be null. Unboxing a null into a
     * long throws NullPointerException.
     */
    private Long fromUserId;
    private UserModel userModel;
    private long createTime;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getDynamicId() {
        return dynamicId;
    }

    public void setDynamicId(long dynamicId) {
        this.dynamicId = dynamicId;
    }

    public DynamicModel getDynamicModel() {
        return dynamicModel;
    }

    public void setDynamicModel(DynamicModel dynamicModel) {
        this.dynamicModel = dynamicModel;
    }

    public DynamicCommentModel getCommentModel() {
        return commentModel;
    }

    public void setCommentModel(DynamicCommentModel commentModel) {
        this.commentModel = commentModel;
    }

    public String getLikeMessage() {
        return likeMessage;
    }

    public void setLikeMessage(String likeMessage) {
        this.likeMessage = likeMessage;
    }

    public Long getFromUserId() {
        return fromUserId;
    }

    public void setFromUserId(Long fromUserId) {
        this.fromUserId = fromUserId;
    }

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
}
