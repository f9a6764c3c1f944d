/*
 * Click listener built by RegisterInfoActivity$$ViewBinder that sends its view's clicks to
 * RegisterInfoActivity.onViewClick, with ButterKnife's DebouncingOnClickListener letting a quick
 * burst of taps through only once.
 */
package com.belnorex.haile19.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterInfoActionClickListener extends DebouncingOnClickListener
{

    final RegisterInfoActivity$$ViewBinder binder;
    final RegisterInfoActivity activity;

    RegisterInfoActionClickListener(RegisterInfoActivity$$ViewBinder registerinfoactivity$$viewbinder, RegisterInfoActivity registerinfoactivity)
    {
        binder = registerinfoactivity$$viewbinder;
        activity = registerinfoactivity;
    }

    public void doClick(View view)
    {
        activity.onViewClick(view);
    }
}
