/*
 * Debounced click listener bound for MusicSearchActivity. It hands the clicked view to the
 * activity's Click method, which decides the action by view.
 */
package com.belnorex.haile19.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MusicSearchClickListener extends DebouncingOnClickListener
{
    final  MusicSearchActivity$$ViewBinder binder;

    final MusicSearchActivity activity;

    MusicSearchClickListener( MusicSearchActivity$$ViewBinder binder, MusicSearchActivity activity )
    {
        this.binder=binder;

        this.activity=activity;
    }

    public void doClick( View view )
    {
        activity.Click( view );
    }
}
