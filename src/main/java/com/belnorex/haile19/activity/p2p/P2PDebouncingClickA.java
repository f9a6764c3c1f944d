/*
 * One of three identical debouncing adapters, each passing the clicked view to
 * P2PActivity.OnClick.
 */
package com.belnorex.haile19.activity.p2p;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class P2PDebouncingClickA extends DebouncingOnClickListener{
    final P2PActivity activity;
    final P2PActivity$$ViewBinder binder;
    P2PDebouncingClickA(P2PActivity$$ViewBinder binder,P2PActivity activity){
        this.binder=binder;
        this.activity=activity;
    }
    @Override
    public void doClick(View p0) {
        // The base class drops repeat clicks before they get here.
        activity.OnClick(p0);
    }
}
