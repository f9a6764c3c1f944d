/*
 * Sends debounced clicks on a bound SettingActivity view to its onclick method. onclick receives
 * the view and picks the action from it; the binder is only kept.
 */
package com.belnorex.haile19.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingClickListener extends DebouncingOnClickListener {
    final SettingActivity$$ViewBinder binder;
    final SettingActivity activity;

    SettingClickListener(SettingActivity$$ViewBinder viewBinder, SettingActivity settingActivity) {
        binder = viewBinder;
        activity = settingActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onclick(view);
    }
}
