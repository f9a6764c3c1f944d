/*
 * Hands a debounced tap on a bound settings view to SettingActivity.onclick with that view, so the
 * listener holds no logic of its own.
 */
package com.belnorex.haile19.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Third debounced binding; it forwards to the same SettingActivity.onclick dispatcher, switching
 * on view.
 */
class SettingClearCacheClickListener extends DebouncingOnClickListener {
    final SettingActivity$$ViewBinder binder;
    /**
     * Target activity; fixed when the binder creates this listener.
     */
    final SettingActivity activity;

    SettingClearCacheClickListener(SettingActivity$$ViewBinder viewBinder, SettingActivity settingActivity) {
        binder = viewBinder;
        activity = settingActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onclick(view);
    }
}
