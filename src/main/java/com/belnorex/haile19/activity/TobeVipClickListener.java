/*
 * Debounced click target that passes the clicked view to TobeVipActivity.onclick;
 * TobeVipClickListener2 and TobeVipClickListener3 forward to the same method.
 */
package com.belnorex.haile19.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TobeVipClickListener extends DebouncingOnClickListener {
    final TobeVipActivity$$ViewBinder binder;
    final TobeVipActivity activity;

    TobeVipClickListener(TobeVipActivity$$ViewBinder binder, TobeVipActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onclick(view);
    }
}
