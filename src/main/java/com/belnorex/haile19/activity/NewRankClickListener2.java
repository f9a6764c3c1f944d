/*
 * Debounced click listener for a NewRankActivity view. It passes the clicked view to the
 * activity's OnClick, where the view decides which action runs.
 */
package com.belnorex.haile19.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NewRankClickListener2 extends DebouncingOnClickListener
{
    final  NewRankActivity$$ViewBinder binder;

    final  NewRankActivity activity;

    NewRankClickListener2( NewRankActivity$$ViewBinder binder, NewRankActivity activity )
    {
        this.binder=binder;

        this.activity=activity;
    }

    public void doClick( View view )
    {
        activity.OnClick( view );
    }
}
