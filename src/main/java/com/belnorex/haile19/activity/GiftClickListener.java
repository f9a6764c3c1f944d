/*
 * Forwards clicks on a binder-wired view to the activity's Click handler, while the debouncing
 * base filters out rapid repeat taps.
 */
package com.belnorex.haile19.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GiftClickListener extends DebouncingOnClickListener {
    final GiftActivity$$ViewBinder binder;
    final GiftActivity activity;

    GiftClickListener(GiftActivity$$ViewBinder binder, GiftActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.Click(view);
    }
}
