package com.belnorex.haile19.activity;

import com.belnorex.haile19.task.SendChatTask;

/**
 * A send callback that ignores completion.
 */
class ChatNoopCallback1 implements SendChatTask.SendChatCallback {
    final ChatActivity activity;

    ChatNoopCallback1(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSent() {
    }
}
