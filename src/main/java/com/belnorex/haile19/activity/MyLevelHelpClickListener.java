/*
 * Opens the level help page in WebViewActivity with a title about raising levels. The current
 * user's sex is added to the page address as a query parameter.
 */
package com.belnorex.haile19.activity;

import android.view.View;

import com.belnorex.haile19.AppGlobals;

class MyLevelHelpClickListener implements View.OnClickListener
{
    final  MyLevelActivity activity;

    MyLevelHelpClickListener(  MyLevelActivity activity )
    {
        this.activity=activity;
    }

    public void onClick( View view )
    {
        WebViewActivity.start( this.activity, "http://static.appsite.example/h5_mc/doc.html?sex=" + AppGlobals.getCurrentUser().getSex(), "如何提升等级");
    }
}
