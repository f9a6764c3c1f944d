/*
 * Forwards a debounced tap on a bound recharge screen view to RechargeActivity.onclick, handing
 * over the view itself.
 */
package com.belnorex.haile19.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Third recharge binding, debounced by the base class, routed to the shared onclick.
 */
class RechargePayWayClickListener extends DebouncingOnClickListener
{

    final RechargeActivity$$ViewBinder binder;
    /**
     * Activity that receives the tap; fixed when the binder builds this listener.
     */
    final RechargeActivity activity;

    RechargePayWayClickListener(RechargeActivity$$ViewBinder rechargeactivity$$viewbinder, RechargeActivity rechargeactivity)
    {
        binder = rechargeactivity$$viewbinder;
        activity = rechargeactivity;
    }

    public void doClick(View view)
    {
        // The shared handler branches on the clicked view.
        activity.onclick(view);
    }
}
