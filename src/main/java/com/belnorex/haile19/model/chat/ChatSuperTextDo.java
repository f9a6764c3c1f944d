/*
 * Message body holding a single text string, stored as given.
 */
package com.belnorex.haile19.model.chat;

public class ChatSuperTextDo {
    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
