/*
 * Routes clicks from a view bound by RegisterActivity$$ViewBinder to RegisterActivity.onViewClick,
 * with the ButterKnife DebouncingOnClickListener base dropping taps that follow another debounced
 * click too closely.
 */
package com.belnorex.haile19.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterTertiaryClickListener extends DebouncingOnClickListener
{

    final RegisterActivity$$ViewBinder binder;
    final RegisterActivity activity;

    RegisterTertiaryClickListener(RegisterActivity$$ViewBinder registeractivity$$viewbinder, RegisterActivity registeractivity)
    {
        binder = registeractivity$$viewbinder;
        activity = registeractivity;
    }

    public void doClick(View view)
    {
        activity.onViewClick(view);
    }
}
