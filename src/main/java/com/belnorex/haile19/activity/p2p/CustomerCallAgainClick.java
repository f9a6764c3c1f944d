/*
 * Forwards a debounced tap on one customer calling screen view to the activity's OnClick, handing
 * over the view so a single method serves every control.
 */
package com.belnorex.haile19.activity.p2p;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click that sends the bound view to the customer calling screen's shared click handler.
 */
class CustomerCallAgainClick extends DebouncingOnClickListener {
    /**
     * Target of the tap; fixed at construction by the binder.
     */
    final CallingForCustomerActivity activity;
    final CallingForCustomerActivity$$ViewBinder binder;
    CustomerCallAgainClick(CallingForCustomerActivity$$ViewBinder binder,CallingForCustomerActivity activity){
        this.binder=binder;
        this.activity=activity;
    }
    @Override
    public void doClick(View p0) {
        activity.OnClick(p0);
    }
}
