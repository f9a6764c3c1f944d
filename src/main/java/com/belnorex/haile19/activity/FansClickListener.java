/*
 * Hands clicks from the binder-wired view to the activity's Click handler, and the debouncing base
 * filters out rapid repeats.
 */
package com.belnorex.haile19.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FansClickListener extends DebouncingOnClickListener {
    final FansActivity$$ViewBinder binder;
    final FansActivity activity;

    FansClickListener(FansActivity$$ViewBinder binder, FansActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.Click(view);
    }
}
