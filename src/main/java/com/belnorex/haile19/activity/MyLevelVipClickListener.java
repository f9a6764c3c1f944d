/*
 * Opens TobeVipActivity from MyLevelActivity with a plain intent that carries no extras.
 */
package com.belnorex.haile19.activity;

import android.content.Intent;
import android.view.View;

class MyLevelVipClickListener implements View.OnClickListener
{
    final  MyLevelActivity activity;

    MyLevelVipClickListener(  MyLevelActivity activity )
    {
        this.activity=activity;
    }

    public void onClick( View view )
    {
        activity.startActivity( new Intent( this.activity, TobeVipActivity.class ));
    }
}
