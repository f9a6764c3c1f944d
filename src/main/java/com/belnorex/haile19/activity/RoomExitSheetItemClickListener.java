/*
 * Action sheet handler that calls RoomActivity.confirmExit for any item index it receives.
 */
package com.belnorex.haile19.activity;

import com.belnorex.haile19.dialog.ActionSheetDialog;

class RoomExitSheetItemClickListener
    implements ActionSheetDialog.OnSheetItemClickListener
{

    final RoomActivity activity;

    RoomExitSheetItemClickListener(RoomActivity roomactivity)
    {
        activity = roomactivity;
    }

    public void onClick(int i)
    {
        activity.confirmExit();
    }
}
