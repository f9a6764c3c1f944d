/*
 * Debounced click listener bound for a PersonEditActivity view. It forwards the clicked view to
 * the activity's Click method, which decides the action by view.
 */
package com.belnorex.haile19.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PersonEditClickListener4 extends DebouncingOnClickListener
{
    final  PersonEditActivity$$ViewBinder binder;

    final  PersonEditActivity activity;

    PersonEditClickListener4( PersonEditActivity$$ViewBinder binder,PersonEditActivity activity )
    {
        this.binder=binder;

        this.activity=activity;
    }

    public void doClick( View view )
    {
        activity.Click( view);
    }
}
