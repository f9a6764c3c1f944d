/*
 * Forwards a debounced tap on one settings view to SettingActivity.onclick, passing the view so
 * the activity decides what happens.
 */
package com.belnorex.haile19.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Second debounced binding; it forwards to the same SettingActivity.onclick dispatcher.
 */
class SettingLogoutClickListener extends DebouncingOnClickListener {
    final SettingActivity$$ViewBinder binder;
    /**
     * Activity whose onclick runs; assigned once in the constructor.
     */
    final SettingActivity activity;

    SettingLogoutClickListener(SettingActivity$$ViewBinder viewBinder, SettingActivity activity2) {
        binder = viewBinder;
        activity = activity2;
    }

    @Override
    public void doClick(View view) {
        activity.onclick(view);
    }
}
