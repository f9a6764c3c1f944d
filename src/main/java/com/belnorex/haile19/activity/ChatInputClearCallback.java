/*
 * Clears the chat input field once SendChatTask reports that the message was sent; the typed text
 * stays until onSent is called.
 */
package com.belnorex.haile19.activity;

import com.belnorex.haile19.task.SendChatTask;

class ChatInputClearCallback implements SendChatTask.SendChatCallback {
    final ChatActivity activity;

    ChatInputClearCallback(ChatActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onSent() {
        activity.ed_text.setText("");
    }
}
