/*
 * Forwards clicks on a binder-wired view to the activity's Click handler, while ButterKnife's
 * debouncing base drops clicks that repeat in quick succession.
 */
package com.belnorex.haile19.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IntegralRecordClickListener extends DebouncingOnClickListener {
    final IntegralRecordActivity$$ViewBinder binder;
    final IntegralRecordActivity activity;

    IntegralRecordClickListener(IntegralRecordActivity$$ViewBinder binder, IntegralRecordActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.Click(view);
    }
}
