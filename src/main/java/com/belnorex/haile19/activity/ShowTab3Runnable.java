/*
 * Runnable that selects MainActivity's tab at index 3 when it runs.
 */
package com.belnorex.haile19.activity;

class ShowTab3Runnable implements Runnable
{
    final  MainActivity activity;

    ShowTab3Runnable( MainActivity activity )
    {

       this.activity=activity;
    }

    public void run(  )
    {
        activity.selectTab( 3 );
    }
}
