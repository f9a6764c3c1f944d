/*
 * Gathers everything for a user's profile into one object: the UserModel, lists of posts, photos
 * and defenders, received gifts, and two GroupModel references. Each field is an independent
 * reference with plain accessors. The class keeps no link between userInfo and the other fields,
 * so they agree only if callers set them consistently. Any field may be null when it has not been
 * set.
 */
package com.belnorex.haile19.model;

import com.belnorex.haile19.model.dynamic.DynamicModel;
import com.belnorex.haile19.model.room.GroupModel;

import java.util.List;

public class UserTotal {
    private UserModel userInfo;
    private List<DynamicModel> dynamics;
    private List<UserPhotoDo> photos;
    private RecGiftsModel recGifts;
    /**
     * inGroup and group are separate references of the same type. Setting one never changes the
     * other, and either may be null on its own.
     */
    private GroupModel inGroup;
    private GroupModel group;
    private List<GuardModel> defenders;

    public UserModel getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserModel userInfo) {
        this.userInfo = userInfo;
    }

    public List<DynamicModel> getDynamics() {
        return dynamics;
    }

    public void setDynamics(List<DynamicModel> dynamics) {
        this.dynamics = dynamics;
    }

    public List<UserPhotoDo> getPhotos() {
        return photos;
    }

    public void setPhotos(List<UserPhotoDo> photos) {
        this.photos = photos;
    }

    public RecGiftsModel getRecGifts() {
        return recGifts;
    }

    public void setRecGifts(RecGiftsModel recGifts) {
        this.recGifts = recGifts;
    }

    public GroupModel getInGroup() {
        return inGroup;
    }

    public void setInGroup(GroupModel inGroup) {
        this.inGroup = inGroup;
    }

    public GroupModel getGroup() {
        return group;
    }

    public void setGroup(GroupModel group) {
        this.group = group;
    }

    public List<GuardModel> getDefenders() {
        return defenders;
    }

    public void setDefenders(List<GuardModel> defenders) {
        this.defenders = defenders;
    }
}
