/*
 * Broadcast receiver for TabMessageFragment. On either of two message actions it starts a fresh
 * ConversationListTask load for the fragment and asks the host activity to update its unread
 * count.
 */
package com.belnorex.haile19.activity.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.belnorex.haile19.task.ConversationListTask;

/**
 * Reloads the conversation list and the unread badge when a private message arrives
 * (RECEIVE_PRIVATE_MESSAGE) or a chat was read (REFRESH_PRIVATE_MESSAGE).
 */
class MessageReceiver extends BroadcastReceiver {
    final TabMessageFragment fragment;

    MessageReceiver(TabMessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("com.langu.aiai.RECEIVE_PRIVATE_MESSAGE".equals(action)
                || "com.langu.aiai.REFRESH_PRIVATE_MESSAGE".equals(action)) {
            // A new task is built for each broadcast.
            new ConversationListTask(fragment).load();
            // The count update is skipped when the fragment holds no activity.
            if (fragment.activity != null) {
                fragment.activity.updateUnreadCount();
            }
        }
    }
}
