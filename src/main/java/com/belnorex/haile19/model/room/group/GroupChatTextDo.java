/*
 * Body of a plain text message: one string, stored and returned unchanged.
 */
package com.belnorex.haile19.model.room.group;

public class GroupChatTextDo {
    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
