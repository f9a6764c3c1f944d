package com.belnorex.haile19.activity;

import com.belnorex.haile19.task.SendChatTask;

/**
 * A send callback that ignores completion.
 */
class ChatNoopCallback2 implements SendChatTask.SendChatCallback {
    final ChatActivity activity;

    ChatNoopCallback2(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSent() {
    }
}
