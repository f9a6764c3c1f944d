/*
 * Forwards clicks from a view bound by RegisterInfoActivity$$ViewBinder to
 * RegisterInfoActivity.onViewClick, which can tell views apart by the view passed in;
 * ButterKnife's DebouncingOnClickListener suppresses repeated quick taps.
 */
package com.belnorex.haile19.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterInfoSecondaryClickListener extends DebouncingOnClickListener
{

    final RegisterInfoActivity$$ViewBinder binder;
    final RegisterInfoActivity activity;

    RegisterInfoSecondaryClickListener(RegisterInfoActivity$$ViewBinder registerinfoactivity$$viewbinder, RegisterInfoActivity registerinfoactivity)
    {
        binder = registerinfoactivity$$viewbinder;
        activity = registerinfoactivity;
    }

    public void doClick(View view)
    {
        activity.onViewClick(view);
    }
}
