/*
 * Click listener that calls PersonEditActivity's saveBirth. It passes no value of its own.
 */
package com.belnorex.haile19.activity;

import android.view.View;

class PersonEditRefreshClickListener implements View.OnClickListener
{
    final   PersonEditActivity activity;

    PersonEditRefreshClickListener( PersonEditActivity activity )
    {
        this.activity=activity;
    }

    public void onClick( View view )
    {
        activity.saveBirth();
    }
}
