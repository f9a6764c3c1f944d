/*
 * Stores the time picked in the date dialog in PersonEditActivity's birthTime. It only keeps the
 * value and does not submit anything.
 */
package com.belnorex.haile19.activity;

import com.belnorex.haile19.dialog.date.DateAlertDialog;

class PersonEditDateListener implements DateAlertDialog.OnDateTimeChangedListener
{
    final   PersonEditActivity activity;

    PersonEditDateListener( PersonEditActivity activity )
    {
        this.activity=activity;
    }

    public void onDateTimeChanged( long time )
    {
        activity.birthTime = time;
    }
}
