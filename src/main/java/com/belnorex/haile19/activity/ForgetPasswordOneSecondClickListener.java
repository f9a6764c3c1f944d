/*
 * Sends clicks from a second binder-wired view to the same onclick handler on the activity, with
 * the debouncing base discarding rapid repeats.
 */
package com.belnorex.haile19.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ForgetPasswordOneSecondClickListener extends DebouncingOnClickListener {
    final ForgetPasswordOneActivity$$ViewBinder binder;
    final ForgetPasswordOneActivity activity;

    ForgetPasswordOneSecondClickListener(ForgetPasswordOneActivity$$ViewBinder binder, ForgetPasswordOneActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onclick(view);
    }
}
