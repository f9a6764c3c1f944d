/*
 * Passes clicks on a view wired by the generated binder to the activity's Click method, and the
 * debouncing base ignores quick repeat taps.
 */
package com.belnorex.haile19.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DynamicPrivateClickListener extends DebouncingOnClickListener {
    final DynamicPrivateActivity$$ViewBinder binder;
    final DynamicPrivateActivity activity;

    DynamicPrivateClickListener(DynamicPrivateActivity$$ViewBinder binder, DynamicPrivateActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.Click(view);
    }
}
