/*
 * Forwards clicks on its bound view to DynamicEditActivity.onClick, passing that view along. A
 * second tap arriving before the base class has re-enabled itself never reaches onClick.
 */
package com.belnorex.haile19.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends debounced clicks from a bound view to the activity's onClick.
 */
class DynamicEditPublishClickListener extends DebouncingOnClickListener {
    final DynamicEditActivity$$ViewBinder binder;
    final DynamicEditActivity activity;

    DynamicEditPublishClickListener(DynamicEditActivity$$ViewBinder dynamiceditactivity$$viewbinder, DynamicEditActivity dynamiceditactivity) {
        binder = dynamiceditactivity$$viewbinder;
        activity = dynamiceditactivity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
