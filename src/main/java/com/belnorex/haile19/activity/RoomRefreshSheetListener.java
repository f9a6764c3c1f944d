package com.belnorex.haile19.activity;

import com.belnorex.haile19.dialog.ActionSheetDialog;

/**
 * Any click on this sheet item asks the activity to confirm leaving the room.
 */
class RoomRefreshSheetListener implements ActionSheetDialog.OnSheetItemClickListener {
    final RoomActivity activity;

    RoomRefreshSheetListener(RoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(int which) {
        activity.confirmExit();
    }
}
