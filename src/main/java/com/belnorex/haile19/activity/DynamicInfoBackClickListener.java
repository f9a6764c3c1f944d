/*
 * Sends the clicked view to DynamicInfoActivity.Click, where the branch is chosen by id.
 * DebouncingOnClickListener first filters out clicks that come too soon after the previous one.
 */
package com.belnorex.haile19.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Another bound view whose debounced clicks go to the same Click.
 */
class DynamicInfoBackClickListener extends DebouncingOnClickListener {
    final DynamicInfoActivity$$ViewBinder binder;
    final DynamicInfoActivity activity;

    DynamicInfoBackClickListener(DynamicInfoActivity$$ViewBinder dynamicinfoactivity$$viewbinder, DynamicInfoActivity dynamicinfoactivity) {
        binder = dynamicinfoactivity$$viewbinder;
        activity = dynamicinfoactivity;
    }

    @Override
    public void doClick(View view) {
        activity.Click(view);
    }
}
