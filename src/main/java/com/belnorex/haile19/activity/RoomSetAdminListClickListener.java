/*
 * Routes debounced clicks on a bound RoomSetAdminListActivity view to that activity's Click
 * method. Click receives the view, so one handler serves every bound control.
 */
package com.belnorex.haile19.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RoomSetAdminListClickListener extends DebouncingOnClickListener {
    final RoomSetAdminListActivity$$ViewBinder binder;
    final RoomSetAdminListActivity activity;

    RoomSetAdminListClickListener(RoomSetAdminListActivity$$ViewBinder viewBinder, RoomSetAdminListActivity roomSetAdminListActivity) {
        binder = viewBinder;
        activity = roomSetAdminListActivity;
    }

    @Override
    public void doClick(View view) {
        activity.Click(view);
    }
}
