/*
 * Second debounced click listener for RoomSetAdminListActivity. It hands the view to the same
 * Click method as its sibling, which branches on the view it receives.
 */
package com.belnorex.haile19.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RoomSetAdminListClickListenerB extends DebouncingOnClickListener {
    final RoomSetAdminListActivity$$ViewBinder binder;
    final RoomSetAdminListActivity activity;

    RoomSetAdminListClickListenerB(RoomSetAdminListActivity$$ViewBinder viewBinder, RoomSetAdminListActivity roomSetAdminListActivity) {
        binder = viewBinder;
        activity = roomSetAdminListActivity;
    }

    @Override
    public void doClick(View view) {
        activity.Click(view);
    }
}
