/*
 * Dialog button listener that calls PermissionsActivity's openAppSettings. It ignores the dialog
 * and which button was pressed.
 */
package com.belnorex.haile19.activity;

import android.content.DialogInterface;

class PermissionsCancelListener implements DialogInterface.OnClickListener
{
    final  PermissionsActivity  activity;

    PermissionsCancelListener(  PermissionsActivity activity )
    {
        this.activity=activity;
    }

    public void onClick( DialogInterface dialog, int which )
    {
        activity.openAppSettings();
    }
}
