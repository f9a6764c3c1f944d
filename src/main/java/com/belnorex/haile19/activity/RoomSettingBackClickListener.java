/*
 * Sends a debounced tap on a room settings view to RoomSettingActivity.Click together with the
 * view, so that method picks the action.
 */
package com.belnorex.haile19.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Second debounced binding on the settings screen; it goes to the same Click method.
 */
class RoomSettingBackClickListener extends DebouncingOnClickListener {
    final RoomSettingActivity$$ViewBinder binder;
    /**
     * Target activity, fixed by the constructor.
     */
    final RoomSettingActivity activity;

    RoomSettingBackClickListener(RoomSettingActivity$$ViewBinder viewBinder, RoomSettingActivity activity2) {
        binder = viewBinder;
        activity = activity2;
    }

    @Override
    public void doClick(View view) {
        activity.Click(view);
    }
}
