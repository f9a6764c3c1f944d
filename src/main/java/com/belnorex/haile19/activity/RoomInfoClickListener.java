package com.belnorex.haile19.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends debounced clicks on a bound RoomInfoActivity view to its Click method. The view itself is
 * passed, so Click chooses the action; the binder is only kept.
 */
class RoomInfoClickListener extends DebouncingOnClickListener {
    final RoomInfoActivity$$ViewBinder binder;
    final RoomInfoActivity activity;

    RoomInfoClickListener(RoomInfoActivity$$ViewBinder viewBinder, RoomInfoActivity activity2) {
        binder = viewBinder;
        activity = activity2;
    }

    @Override
    public void doClick(View view) {
        activity.Click(view);
    }
}
