package com.belnorex.haile19.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingBroadcastClickListener extends DebouncingOnClickListener {
    final SettingBroadcastActivity$$ViewBinder binder;
    final SettingBroadcastActivity activity;

    SettingBroadcastClickListener(SettingBroadcastActivity$$ViewBinder binder, SettingBroadcastActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onclick(view);
    }
}
