/*
 * Forwards clicks from the binder-wired view to the activity's Click handler, while ButterKnife's
 * debouncing base drops rapid repeat clicks.
 */
package com.belnorex.haile19.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DynamicMessageClickListener extends DebouncingOnClickListener {
    final DynamicMessageActivity$$ViewBinder binder;
    final DynamicMessageActivity activity;

    DynamicMessageClickListener(DynamicMessageActivity$$ViewBinder binder, DynamicMessageActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.Click(view);
    }
}
