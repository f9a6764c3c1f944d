/*
 * Sends a debounced tap on one recharge screen view to RechargeActivity.onclick together with the
 * view, so a single method serves every recharge control.
 */
package com.belnorex.haile19.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Second ButterKnife binding for the recharge screen; it routes to the same onclick handler as the
 * others.
 */
class RechargeSubmitClickListener extends DebouncingOnClickListener
{

    final RechargeActivity$$ViewBinder binder;
    /**
     * The activity whose onclick runs; set once in the constructor and never reassigned.
     */
    final RechargeActivity activity;

    RechargeSubmitClickListener(RechargeActivity$$ViewBinder rechargeactivity$$viewbinder, RechargeActivity rechargeactivity)
    {
        binder = rechargeactivity$$viewbinder;
        activity = rechargeactivity;
    }

    public void doClick(View view)
    {
        // Dispatch is by view, so this listener carries no own logic.
        activity.onclick(view);
    }
}
