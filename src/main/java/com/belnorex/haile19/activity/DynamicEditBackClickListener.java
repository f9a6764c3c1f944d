/*
 * Calls DynamicEditActivity.onClick with the clicked view unchanged, so onClick can branch on its
 * id. DebouncingOnClickListener first drops any click that arrives while it is still disabled
 * after an earlier one.
 */
package com.belnorex.haile19.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Another bound view whose debounced clicks go to the same onClick.
 */
class DynamicEditBackClickListener extends DebouncingOnClickListener {
    final DynamicEditActivity$$ViewBinder binder;
    final DynamicEditActivity activity;

    DynamicEditBackClickListener(DynamicEditActivity$$ViewBinder dynamiceditactivity$$viewbinder, DynamicEditActivity dynamiceditactivity) {
        binder = dynamiceditactivity$$viewbinder;
        activity = dynamiceditactivity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
