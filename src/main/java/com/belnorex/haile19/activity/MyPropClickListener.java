package com.belnorex.haile19.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click binding that forwards a bound view click to the prop screen.
 */
class MyPropClickListener extends DebouncingOnClickListener
{
    final  MyPropActivity$$ViewBinder binder;

    final  MyPropActivity activity;

    MyPropClickListener( MyPropActivity$$ViewBinder binder, MyPropActivity activity )
    {
        this.binder=binder;

        this.activity=activity;
    }

    public void doClick( View view )
    {
        activity.Click( view);
    }
}
