/*
 * Second debounced click listener for RoomSetAdminActivity. It passes the clicked view unchanged
 * to Click; only the view distinguishes it from the first listener.
 */
package com.belnorex.haile19.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RoomSetAdminClickListenerB extends DebouncingOnClickListener {
    final RoomSetAdminActivity$$ViewBinder binder;
    final RoomSetAdminActivity activity;

    RoomSetAdminClickListenerB(RoomSetAdminActivity$$ViewBinder viewBinder, RoomSetAdminActivity roomSetAdminActivity) {
        binder = viewBinder;
        activity = roomSetAdminActivity;
    }

    @Override
    public void doClick(View view) {
        activity.Click(view);
    }
}
