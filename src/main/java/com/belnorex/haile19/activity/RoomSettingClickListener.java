/*
 * Passes debounced clicks on a bound RoomSettingActivity view to its Click method. The clicked
 * view is forwarded so Click can decide what to do; the binder is only stored.
 */
package com.belnorex.haile19.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RoomSettingClickListener extends DebouncingOnClickListener {
    final RoomSettingActivity$$ViewBinder binder;
    final RoomSettingActivity activity;

    RoomSettingClickListener(RoomSettingActivity$$ViewBinder viewBinder, RoomSettingActivity activity2) {
        binder = viewBinder;
        activity = activity2;
    }

    @Override
    public void doClick(View view) {
        activity.Click(view);
    }
}
