/*
 * Carries one person-to-person message: the sending and receiving UserModel, a group id, a chat
 * log id and the text, all set and read through plain accessors with no checks.
 */
package com.belnorex.haile19.model.p2p;

import com.belnorex.haile19.model.UserModel;

public class P2PModel {
    /**
     * Both users start null, and nothing here requires them to be set before they are read.
     */
    private UserModel fromUser;
    private UserModel toUser;
    private int groupId;
    private long chatLogId;
    private String text;

    public UserModel getFromUser() {
        return fromUser;
    }

    public void setFromUser(UserModel fromUser) {
        this.fromUser = fromUser;
    }

    public UserModel getToUser() {
        return toUser;
    }

    public void setToUser(UserModel toUser) {
        this.toUser = toUser;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public long getChatLogId() {
        return chatLogId;
    }

    public void setChatLogId(long chatLogId) {
        this.chatLogId = chatLogId;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
