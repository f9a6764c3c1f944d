/*
 * Hands DynamicInfoActivity.Click the view of every click that DebouncingOnClickListener lets
 * through. A double tap before the listener re-enables results in only one call.
 */
package com.belnorex.haile19.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends debounced clicks from a bound view to the activity's Click.
 */
class DynamicInfoLayoutClickListener extends DebouncingOnClickListener {
    final DynamicInfoActivity$$ViewBinder binder;
    final DynamicInfoActivity activity;

    DynamicInfoLayoutClickListener(DynamicInfoActivity$$ViewBinder dynamicinfoactivity$$viewbinder, DynamicInfoActivity dynamicinfoactivity) {
        binder = dynamicinfoactivity$$viewbinder;
        activity = dynamicinfoactivity;
    }

    @Override
    public void doClick(View view) {
        activity.Click(view);
    }
}
