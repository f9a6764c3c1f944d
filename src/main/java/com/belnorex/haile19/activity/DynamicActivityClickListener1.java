/*
 * Forwards a debounced click on a view bound by DynamicActivity$$ViewBinder to the activity's
 * shared onclick handler, which must tell views apart by the view it receives; the binder field is
 * kept but not read.
 */
package com.belnorex.haile19.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DynamicActivityClickListener1 extends DebouncingOnClickListener {
    final DynamicActivity$$ViewBinder binder;
    final DynamicActivity activity;

    DynamicActivityClickListener1(DynamicActivity$$ViewBinder dynamicactivity$$viewbinder, DynamicActivity dynamicactivity) {
        binder = dynamicactivity$$viewbinder;
        activity = dynamicactivity;
    }

    @Override
    public void doClick(View view) {
        activity.onclick(view);
    }
}
