/*
 * Passes clicks from a second binder-wired view to the activity's onViewClick handler, and the
 * debouncing base drops rapid repeats.
 */
package com.belnorex.haile19.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ForgetPasswordTwoSecondClickListener extends DebouncingOnClickListener {
    final ForgetPasswordTwoActivity$$ViewBinder binder;
    final ForgetPasswordTwoActivity activity;

    ForgetPasswordTwoSecondClickListener(ForgetPasswordTwoActivity$$ViewBinder binder, ForgetPasswordTwoActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClick(view);
    }
}
