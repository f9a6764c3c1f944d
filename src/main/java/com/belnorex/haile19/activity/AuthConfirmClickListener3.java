/*
 * Passes each debounced click from a view bound for AuthConfirmActivity to the activity's onclick.
 * The clicked view is passed on unchanged, so the activity picks the action by view.
 */
package com.belnorex.haile19.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AuthConfirmClickListener3 extends DebouncingOnClickListener
{
    final  AuthConfirmActivity$$ViewBinder binder;

    final  AuthConfirmActivity activity;

    AuthConfirmClickListener3( AuthConfirmActivity$$ViewBinder binder,AuthConfirmActivity activity )
    {
        this.binder=binder;

       this.activity=activity;
    }

    public void doClick( View view )
    {
        activity.onclick( view );
    }
}
