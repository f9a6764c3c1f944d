/*
 * Forwards clicks from a binder-wired view to the activity's onViewClick handler, while
 * ButterKnife's debouncing base ignores repeat clicks that arrive too fast.
 */
package com.belnorex.haile19.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ForgetPasswordTwoFirstClickListener extends DebouncingOnClickListener {
    final ForgetPasswordTwoActivity$$ViewBinder binder;
    final ForgetPasswordTwoActivity activity;

    ForgetPasswordTwoFirstClickListener(ForgetPasswordTwoActivity$$ViewBinder binder, ForgetPasswordTwoActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClick(view);
    }
}
