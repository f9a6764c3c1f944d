/*
 * Runnable that selects MainActivity's tab at index 1 when it runs.
 */
package com.belnorex.haile19.activity;

class ShowTab1Runnable implements Runnable
{
    final  MainActivity activity;

    ShowTab1Runnable( MainActivity activity )
    {

       this.activity=activity;
    }

    public void run(  )
    {
        activity.selectTab( 1 );
    }
}
