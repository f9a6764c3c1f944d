/*
 * Second debounced click listener for RoomCreateActivity. Like the others, it hands the clicked
 * view to Click, which decides the action from that view; the binder is only stored.
 */
package com.belnorex.haile19.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RoomCreateClickListenerB extends DebouncingOnClickListener {
    final RoomCreateActivity$$ViewBinder binder;
    final RoomCreateActivity activity;

    RoomCreateClickListenerB(RoomCreateActivity$$ViewBinder viewBinder, RoomCreateActivity activity2) {
        binder = viewBinder;
        activity = activity2;
    }

    @Override
    public void doClick(View view) {
        activity.Click(view);
    }
}
