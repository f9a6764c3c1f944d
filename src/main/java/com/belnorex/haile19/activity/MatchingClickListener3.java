/*
 * Debounced click listener for another MatchingActivity view. It hands the clicked view to the
 * activity's OnClick, which branches on the view.
 */
package com.belnorex.haile19.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MatchingClickListener3 extends DebouncingOnClickListener
{
    final  MatchingActivity$$ViewBinder binder;

    final MatchingActivity activity;

    MatchingClickListener3( MatchingActivity$$ViewBinder binder, MatchingActivity activity  )
    {
        this.binder=binder;

        this.activity=activity;
    }

    public void doClick( View view )
    {
        activity.OnClick( view );
    }
}
