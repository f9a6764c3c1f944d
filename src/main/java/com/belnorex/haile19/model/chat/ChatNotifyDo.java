/*
 * Carries a chat notice with a mode, a user id, a point string, a gold amount and text content.
 * Nothing in it is derived or checked.
 */
package com.belnorex.haile19.model.chat;

public class ChatNotifyDo {
    private int mode;
    private long userid;
    /**
     * This is kept as a String, unlike the int gold beside it, so any arithmetic on it needs
     * parsing first.
     */
    private String point;
    private int gold;
    private String content;

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public long getUserid() {
        return userid;
    }

    public void setUserid(long userid) {
        this.userid = userid;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
