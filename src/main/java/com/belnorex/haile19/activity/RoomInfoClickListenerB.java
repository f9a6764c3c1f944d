/*
 * Second debounced click listener for RoomInfoActivity. It forwards the clicked view unchanged to
 * Click, which tells the controls apart by the view.
 */
package com.belnorex.haile19.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RoomInfoClickListenerB extends DebouncingOnClickListener {
    final RoomInfoActivity$$ViewBinder binder;
    final RoomInfoActivity activity;

    RoomInfoClickListenerB(RoomInfoActivity$$ViewBinder viewBinder, RoomInfoActivity activity2) {
        binder = viewBinder;
        activity = activity2;
    }

    @Override
    public void doClick(View view) {
        activity.Click(view);
    }
}
