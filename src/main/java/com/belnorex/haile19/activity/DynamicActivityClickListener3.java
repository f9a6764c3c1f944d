/*
 * Debounced click listener that hands the clicked view to DynamicActivity.onclick, the same
 * handler the other bound views use; the DynamicActivity$$ViewBinder reference is stored but
 * unused.
 */
package com.belnorex.haile19.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DynamicActivityClickListener3 extends DebouncingOnClickListener {
    final DynamicActivity$$ViewBinder binder;
    final DynamicActivity activity;

    DynamicActivityClickListener3(DynamicActivity$$ViewBinder dynamicactivity$$viewbinder, DynamicActivity dynamicactivity) {
        binder = dynamicactivity$$viewbinder;
        activity = dynamicactivity;
    }

    @Override
    public void doClick(View view) {
        activity.onclick(view);
    }
}
