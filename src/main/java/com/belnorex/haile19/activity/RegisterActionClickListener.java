/*
 * Click listener created by RegisterActivity$$ViewBinder that hands each click to
 * RegisterActivity.onViewClick; ButterKnife's DebouncingOnClickListener calls doClick only when no
 * other debounced click has just fired.
 */
package com.belnorex.haile19.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterActionClickListener extends DebouncingOnClickListener
{

    final RegisterActivity$$ViewBinder binder;
    final RegisterActivity activity;

    RegisterActionClickListener(RegisterActivity$$ViewBinder registeractivity$$viewbinder, RegisterActivity registeractivity)
    {
        binder = registeractivity$$viewbinder;
        activity = registeractivity;
    }

    public void doClick(View view)
    {
        activity.onViewClick(view);
    }
}
