/*
 * Another debounced click listener for SettingActivity. It forwards the clicked view to the same
 * onclick method, so its behaviour depends only on the view.
 */
package com.belnorex.haile19.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingClickListenerF extends DebouncingOnClickListener {
    final SettingActivity$$ViewBinder binder;
    final SettingActivity activity;

    SettingClickListenerF(SettingActivity$$ViewBinder viewBinder, SettingActivity settingActivity) {
        binder = viewBinder;
        activity = settingActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onclick(view);
    }
}
