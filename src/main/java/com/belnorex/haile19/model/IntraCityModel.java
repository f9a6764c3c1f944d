/*
 * Data for one nearby user: nick, face, sex, a preformatted distance string and two room ids.
 */
package com.belnorex.haile19.model;

/**
 * A nearby user; a room id of 0 means none.
 */
public class IntraCityModel {
    private String nick;
    private String face;
    /**
     * sex is a bare int code, and this class gives its values no meaning.
     */
    private int sex;
    /** shown as sent, e.g. "1.2km" */
    private String distance;
    /**
     * activityGroupId and groupId are separate ids; each is 0 when unset, which counts as no room.
     */
    private int activityGroupId;
    private int groupId;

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

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public int getActivityGroupId() {
        return activityGroupId;
    }

    public void setActivityGroupId(int activityGroupId) {
        this.activityGroupId = activityGroupId;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }
}
