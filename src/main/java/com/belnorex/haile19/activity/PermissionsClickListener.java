/*
 * Debounced click listener bound for PermissionsActivity. It forwards the clicked view to the
 * activity's onclick, which chooses the action by view.
 */
package com.belnorex.haile19.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PermissionsClickListener extends DebouncingOnClickListener
{
    final  PermissionsActivity$$ViewBinder binder;

    final  PermissionsActivity activity;

    PermissionsClickListener( PermissionsActivity$$ViewBinder binder,PermissionsActivity activity )
    {
        this.binder=binder;

        this.activity=activity;
    }

    public void doClick( View view )
    {
        activity.onclick( view );
    }
}
