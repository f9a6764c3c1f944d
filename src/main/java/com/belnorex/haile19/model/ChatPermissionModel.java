/*
 * Says whether chatting is allowed, with a reason text; a fresh instance reports false and a null
 * reason.
 */
package com.belnorex.haile19.model;

public class ChatPermissionModel {
    private boolean chat;
    private String reason;

    public boolean isChat() {
        return chat;
    }

    public void setChat(boolean chat) {
        this.chat = chat;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
