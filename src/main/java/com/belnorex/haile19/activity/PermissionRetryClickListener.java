/*
 * Dialog button handler that asks CheckPermissionsActivity to run its permission request again;
 * the reported button index is not checked.
 */
package com.belnorex.haile19.activity;

import android.content.DialogInterface;

class PermissionRetryClickListener implements DialogInterface.OnClickListener {
    final CheckPermissionsActivity activity;

    PermissionRetryClickListener(CheckPermissionsActivity checkpermissionsactivity) {
        activity = checkpermissionsactivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.retryPermissionRequest();
    }
}
