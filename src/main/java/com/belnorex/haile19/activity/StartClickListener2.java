/*
 * Second debounced click target for StartActivity. Like StartClickListener, it hands the clicked
 * view to the activity's onClick, where both listeners meet.
 */
package com.belnorex.haile19.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StartClickListener2 extends DebouncingOnClickListener {
    final StartActivity$$ViewBinder binder;
    final StartActivity activity;

    StartClickListener2(StartActivity$$ViewBinder binder, StartActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
