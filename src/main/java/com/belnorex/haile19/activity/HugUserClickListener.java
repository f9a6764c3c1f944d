/*
 * Forwards clicks on a binder-wired view to the activity's Click handler, while ButterKnife's
 * debouncing base ignores repeat taps that come too fast.
 */
package com.belnorex.haile19.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HugUserClickListener extends DebouncingOnClickListener {
    final HugUserActivity$$ViewBinder binder;
    final HugUserActivity activity;

    HugUserClickListener(HugUserActivity$$ViewBinder binder, HugUserActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.Click(view);
    }
}
