/*
 * Debounced click listener bound for MyLevelActivity. It forwards the clicked view to the
 * activity's Click method, which branches on the view.
 */
package com.belnorex.haile19.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyLevelClickListener extends DebouncingOnClickListener
{
    final  MyLevelActivity$$ViewBinder binder;

    final MyLevelActivity activity;

    MyLevelClickListener( MyLevelActivity$$ViewBinder binder, MyLevelActivity activity )
    {
        this.binder=binder;

        this.activity=activity;
    }

    public void doClick( View view )
    {
        activity.Click(view);
    }
}
