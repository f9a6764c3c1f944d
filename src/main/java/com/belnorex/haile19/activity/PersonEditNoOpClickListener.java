/*
 * Click listener for PersonEditActivity whose handler is empty, so clicks on its view have no
 * effect.
 */
package com.belnorex.haile19.activity;

import android.view.View;

class PersonEditNoOpClickListener implements View.OnClickListener
{
   final  PersonEditActivity activity;

    PersonEditNoOpClickListener( PersonEditActivity activity )
    {

        this.activity=activity;
    }

    public void onClick( View view )
    {
    }
}
