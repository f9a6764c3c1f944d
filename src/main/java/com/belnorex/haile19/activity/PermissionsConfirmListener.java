/*
 * Dialog button listener that sets result code 1 on PermissionsActivity and then finishes it, so
 * the starting screen receives that code.
 */
package com.belnorex.haile19.activity;

import android.content.DialogInterface;

class PermissionsConfirmListener implements DialogInterface.OnClickListener
{
    final  PermissionsActivity  activity;

    PermissionsConfirmListener(  PermissionsActivity activity )
    {
        this.activity=activity;
    }

    public void onClick( DialogInterface dialog, int which )
    {
        activity.setResult( 1 );
        activity.finish();
    }
}
