/*
 * Routes clicks from a second binder-wired view to the same Click handler on the activity, with
 * the debouncing base discarding quick repeats.
 */
package com.belnorex.haile19.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FriendSecondClickListener extends DebouncingOnClickListener {
    final FriendActivity$$ViewBinder binder;
    final FriendActivity activity;

    FriendSecondClickListener(FriendActivity$$ViewBinder binder, FriendActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.Click(view);
    }
}
