/*
 * Holds one feed post with its author, text, media, counters and the viewer's like and follow
 * state. Fields for images, voice and video sit side by side, and the class checks none of them
 * against type. Counters and flags are independent plain values, so a caller that toggles hasLike
 * must adjust likes separately. When the post is serialized, the nested UserModel objects in
 * userModel and likeUsers are written with it.
 */
package com.belnorex.haile19.model.dynamic;

import com.belnorex.haile19.model.UserModel;

import java.io.Serializable;
import java.util.List;

/**
 * A feed post; type 0 = picture and text, 1 = voice, 2 = video.
 */
public class DynamicModel implements Serializable {
    private long dynamicId;
    /**
     * userId and userModel are set independently. The nested model may be null, or may carry a
     * userId that was never checked against this one.
     */
    private long userId;
    private UserModel userModel;
    /**
     * The type is a byte, so an int needs a cast, as in (byte) 2. Values above 127 wrap to
     * negatives, so 128 becomes -128.
     */
    private byte type;
    private String text;
    /**
     * The stored list is returned as is. It is null until set, and changing it changes the post.
     */
    private List<String> imageList;
    private String voiceUrl;
    /** seconds */
    private int voiceTime;
    private String videoUrl;
    private String viewUrl;
    private String location;
    private long createTime;
    /**
     * likes is a count kept apart from likeUsers. The list may hold fewer entries than likes, and
     * nothing here recomputes one from the other.
     */
    private int likes;
    private int comments;
    private int pageView;
    private boolean hasLike;
    private boolean hasFollow;
    private List<UserModel> likeUsers;

    public long getDynamicId() {
        return dynamicId;
    }

    public void setDynamicId(long dynamicId) {
        this.dynamicId = dynamicId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public UserModel getUserModel() {
        return userModel;
    }

    public void setUserModel(UserModel userModel) {
        this.userModel = userModel;
    }

    public byte getType() {
        return type;
    }

    public void setType(byte type) {
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public void setImageList(List<String> imageList) {
        this.imageList = imageList;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

    /**
     * The value is in whole seconds. A 65-second clip returns 65, which splits into 65 / 60 = 1
     * minute and 65 % 60 = 5 seconds.
     */
    public int getVoiceTime() {
        return voiceTime;
    }

    public void setVoiceTime(int voiceTime) {
        this.voiceTime = voiceTime;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getViewUrl() {
        return viewUrl;
    }

    public void setViewUrl(String viewUrl) {
        this.viewUrl = viewUrl;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getLikes() {
        return likes;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public int getComments() {
        return comments;
    }

    public void setComments(int comments) {
        this.comments = comments;
    }

    public int getPageView() {
        return pageView;
    }

    public void setPageView(int pageView) {
        this.pageView = pageView;
    }

    public boolean isHasLike() {
        return hasLike;
    }

    public void setHasLike(boolean hasLike) {
        this.hasLike = hasLike;
    }

    public boolean isHasFollow() {
        return hasFollow;
    }

    public void setHasFollow(boolean hasFollow) {
        this.hasFollow = hasFollow;
    }

    public List<UserModel> getLikeUsers() {
        return likeUsers;
    }

    public void setLikeUsers(List<UserModel> likeUsers) {
        this.likeUsers = likeUsers;
    }
}
