/*
 * Routes clicks on a binder-wired view to the activity's Click handler, and ButterKnife's
 * debouncing base ignores rapid repeats.
 */
package com.belnorex.haile19.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FriendClickListener extends DebouncingOnClickListener {
    final FriendActivity$$ViewBinder binder;
    final FriendActivity activity;

    FriendClickListener(FriendActivity$$ViewBinder binder, FriendActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.Click(view);
    }
}
