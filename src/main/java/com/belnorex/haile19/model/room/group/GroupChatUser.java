/*
 * Compact user record sent inside room messages: id, nick, face, sex, level privileges and seat
 * index. getUser turns it back into a UserModel for code that expects one. getUser is excluded
 * from fastjson serialization, so writing a message out does not add a nested user object.
 */
package com.belnorex.haile19.model.room.group;

import com.alibaba.fastjson.annotation.JSONField;
import com.belnorex.haile19.model.UserModel;
import com.belnorex.haile19.model.level.LevelPrivilegeModel;

/**
 * The sender or seat user in a room message; index is the seat (0 = the room owner).
 */
public class GroupChatUser {
    private long userId;
    private String nick;
    private String face;
    private int sex;
    private LevelPrivilegeModel levelPrivilegeModel;
    /**
     * Seat number for this user, kept only here and not copied by getUser.
     */
    private int index;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public LevelPrivilegeModel getLevelPrivilegeModel() {
        return levelPrivilegeModel;
    }

    public void setLevelPrivilegeModel(LevelPrivilegeModel levelPrivilegeModel) {
        this.levelPrivilegeModel = levelPrivilegeModel;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * A UserModel holding this user's id, nick, face, sex and privileges.
     */
    @JSONField(serialize = false)
    public UserModel getUser() {
        // Builds a new UserModel on every call, so changes made to the returned object never flow
        // back into this record, and the seat index is not carried over.
        UserModel user = new UserModel();
        user.setUserId(userId);
        user.setNick(nick);
        user.setFace(face);
        user.setSex(sex);
        user.setLevelPrivilegeModel(levelPrivilegeModel);
        return user;
    }
}
