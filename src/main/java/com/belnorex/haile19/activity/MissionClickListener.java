/*
 * Debounced click listener bound for MissionActivity. It forwards the clicked view to the
 * activity's Click method, which chooses the action by view.
 */
package com.belnorex.haile19.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MissionClickListener extends DebouncingOnClickListener
{
    final  MissionActivity$$ViewBinder binder;

    final MissionActivity activity;

    MissionClickListener( MissionActivity$$ViewBinder binder, MissionActivity activity )
    {
        this.binder=binder;

        this.activity=activity;
    }

    public void doClick( View view )
    {
        activity.Click(view);
    }
}
