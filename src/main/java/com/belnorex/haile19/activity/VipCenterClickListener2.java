/*
 * Another debounced click target for VipCenterActivity. Repeat clicks are dropped before the
 * clicked view reaches the shared onclick handler.
 */
package com.belnorex.haile19.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VipCenterClickListener2 extends DebouncingOnClickListener {
    final VipCenterActivity$$ViewBinder binder;
    final VipCenterActivity activity;

    VipCenterClickListener2(VipCenterActivity$$ViewBinder binder, VipCenterActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onclick(view);
    }
}
