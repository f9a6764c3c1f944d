/*
 * Passes a debounced tap on a recharge screen view to RechargeActivity.onclick with the tapped
 * view, leaving all branching to that method.
 */
package com.belnorex.haile19.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * ButterKnife click binding for the recharge screen; the debounce base class drops rapid repeat
 * taps.
 */
class RechargeBackClickListener extends DebouncingOnClickListener
{

    final RechargeActivity$$ViewBinder binder;
    /**
     * The activity whose onclick runs; assigned once in the constructor from the binder's call.
     */
    final RechargeActivity activity;

    RechargeBackClickListener(RechargeActivity$$ViewBinder rechargeactivity$$viewbinder, RechargeActivity rechargeactivity)
    {
        binder = rechargeactivity$$viewbinder;
        activity = rechargeactivity;
    }

    public void doClick(View view)
    {
        // All recharge buttons share one activity handler, which branches on the view.
        activity.onclick(view);
    }
}
