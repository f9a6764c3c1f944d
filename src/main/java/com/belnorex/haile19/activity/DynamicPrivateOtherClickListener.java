/*
 * Routes another binder-wired view's clicks to the same Click handler on the activity, with
 * ButterKnife's debouncing base dropping clicks that repeat too quickly.
 */
package com.belnorex.haile19.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DynamicPrivateOtherClickListener extends DebouncingOnClickListener {
    final DynamicPrivateActivity$$ViewBinder binder;
    final DynamicPrivateActivity activity;

    DynamicPrivateOtherClickListener(DynamicPrivateActivity$$ViewBinder binder, DynamicPrivateActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.Click(view);
    }
}
