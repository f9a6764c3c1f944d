/*
 * Third debounced listener for a RoomCreateActivity view. It passes the view straight to Click, so
 * every behaviour difference between these listeners comes from the view, not the class.
 */
package com.belnorex.haile19.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RoomCreateClickListenerC extends DebouncingOnClickListener {
    final RoomCreateActivity$$ViewBinder binder;
    final RoomCreateActivity activity;

    RoomCreateClickListenerC(RoomCreateActivity$$ViewBinder viewBinder, RoomCreateActivity activity2) {
        binder = viewBinder;
        activity = activity2;
    }

    @Override
    public void doClick(View view) {
        activity.Click(view);
    }
}
