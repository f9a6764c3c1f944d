/*
 * Deletes one IM conversation and its local messages through TIMManager. It then removes the
 * matching row from the message adapter and refreshes the unread count.
 */
package com.belnorex.haile19.activity.fragment;

import android.view.View;

import com.tencent.TIMConversation;
import com.tencent.TIMManager;

class TabMessageDeleteConversationListener implements android.view.View.OnClickListener {

    final TabMessageFragment fragment;
    final TIMConversation conversation;
    final int position;

    TabMessageDeleteConversationListener(TabMessageFragment fragment, TIMConversation conversation, int position) {
        this.fragment = fragment;
        this.conversation = conversation;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        TIMManager.getInstance().deleteConversationAndLocalMsgs(conversation.getType(), conversation.getPeer());

        // The adapter index is offset from the list position by 2 when adverts is non-empty,
        // otherwise by 1. For example, position 3 becomes item 1 with adverts and item 2 without.
        if (fragment.adverts != null && fragment.adverts.size() != 0) {
            fragment.adapter.removeItem(position - 2);
        } else
            fragment.adapter.removeItem(position - 1);
        // the tab's unread badge no longer counts the deleted conversation
        fragment.activity.updateUnreadCount();
    }
}
