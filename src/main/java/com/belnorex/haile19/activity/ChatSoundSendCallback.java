/*
 * Hands SendChatTask a callback whose onSent is empty, so a finished sound send starts no
 * follow-up work in ChatActivity.
 */
package com.belnorex.haile19.activity;

import com.belnorex.haile19.task.SendChatTask;

/**
 * A send callback that ignores completion.
 */
class ChatSoundSendCallback implements SendChatTask.SendChatCallback {
    final ChatActivity activity;

    ChatSoundSendCallback(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSent() {
    }
}
