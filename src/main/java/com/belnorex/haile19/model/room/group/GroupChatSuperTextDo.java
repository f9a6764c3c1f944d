/*
 * Body of a super text message: a single text string, stored as given.
 */
package com.belnorex.haile19.model.room.group;

public class GroupChatSuperTextDo {
    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
