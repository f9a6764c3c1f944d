/*
 * Hands the debounced clicks of a SettingBroadcastActivity view to its onclick method. Only the
 * activity is read when a click arrives; the binder is just kept alongside it.
 */
package com.belnorex.haile19.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BroadcastBackClickListener extends DebouncingOnClickListener {
    final SettingBroadcastActivity$$ViewBinder binder;
    final SettingBroadcastActivity activity;

    BroadcastBackClickListener(SettingBroadcastActivity$$ViewBinder binder, SettingBroadcastActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onclick(view);
    }
}
