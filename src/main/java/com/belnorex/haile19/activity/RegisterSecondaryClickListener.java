/*
 * Click listener created by RegisterActivity$$ViewBinder that hands its view's clicks to
 * RegisterActivity.onViewClick; ButterKnife's DebouncingOnClickListener reaches doClick only once
 * for a burst of quick taps.
 */
package com.belnorex.haile19.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterSecondaryClickListener extends DebouncingOnClickListener
{

    final RegisterActivity$$ViewBinder binder;
    final RegisterActivity activity;

    RegisterSecondaryClickListener(RegisterActivity$$ViewBinder registeractivity$$viewbinder, RegisterActivity registeractivity)
    {
        binder = registeractivity$$viewbinder;
        activity = registeractivity;
    }

    public void doClick(View view)
    {
        activity.onViewClick(view);
    }
}
