/*
 * Passes clicks on one view bound by RegisterInfoActivity$$ViewBinder to
 * RegisterInfoActivity.onViewClick; the ButterKnife DebouncingOnClickListener base drops taps that
 * follow another debounced click too closely.
 */
package com.belnorex.haile19.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterInfoQuaternaryClickListener extends DebouncingOnClickListener
{

    final RegisterInfoActivity$$ViewBinder binder;
    final RegisterInfoActivity activity;

    RegisterInfoQuaternaryClickListener(RegisterInfoActivity$$ViewBinder registerinfoactivity$$viewbinder, RegisterInfoActivity registerinfoactivity)
    {
        binder = registerinfoactivity$$viewbinder;
        activity = registerinfoactivity;
    }

    public void doClick(View view)
    {
        activity.onViewClick(view);
    }
}
