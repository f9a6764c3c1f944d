/*
 * Forwards clicks on a bound RoomCreateActivity view to its Click method. ButterKnife's debouncing
 * drops rapid repeats, and Click receives the view so it can tell which control fired.
 */
package com.belnorex.haile19.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RoomCreateClickListener extends DebouncingOnClickListener {
    final RoomCreateActivity$$ViewBinder binder;
    final RoomCreateActivity activity;

    RoomCreateClickListener(RoomCreateActivity$$ViewBinder viewBinder, RoomCreateActivity activity2) {
        binder = viewBinder;
        activity = activity2;
    }

    @Override
    public void doClick(View view) {
        activity.Click(view);
    }
}
