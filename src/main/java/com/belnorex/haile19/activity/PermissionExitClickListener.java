/*
 * Dialog button handler that finishes CheckPermissionsActivity, whichever button index is
 * reported; no permission request is retried here.
 */
package com.belnorex.haile19.activity;

import android.content.DialogInterface;

class PermissionExitClickListener implements DialogInterface.OnClickListener {
    final CheckPermissionsActivity activity;

    PermissionExitClickListener(CheckPermissionsActivity checkpermissionsactivity) {
        activity = checkpermissionsactivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.finish();
    }
}
