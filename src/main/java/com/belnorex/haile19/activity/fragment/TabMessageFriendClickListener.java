/*
 * Opens FriendActivity for the current user's id, using the fragment's activity field as the
 * context and passing the fixed argument 5.
 */
package com.belnorex.haile19.activity.fragment;

import com.belnorex.haile19.AppGlobals;
import com.belnorex.haile19.activity.FriendActivity;

class TabMessageFriendClickListener implements android.view.View.OnClickListener {

    final TabMessageFragment fragment;

    TabMessageFriendClickListener(TabMessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(android.view.View v) {
        FriendActivity.start(fragment.activity, AppGlobals.getCurrentUser().getUserId(), 5);
    }
}
