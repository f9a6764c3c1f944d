/*
 * Sends clicks from a second binder-wired view to the activity's shared Click handler, and the
 * debouncing base drops quick repeats.
 */
package com.belnorex.haile19.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GiftSecondClickListener extends DebouncingOnClickListener {
    final GiftActivity$$ViewBinder binder;
    final GiftActivity activity;

    GiftSecondClickListener(GiftActivity$$ViewBinder binder, GiftActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.Click(view);
    }
}
