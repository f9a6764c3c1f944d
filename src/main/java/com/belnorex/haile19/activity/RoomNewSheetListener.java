/*
 * Bridges the action sheet callback to RoomActivity.confirmExit, so the leave decision stays in
 * the activity and the item index is not read.
 */
package com.belnorex.haile19.activity;

import com.belnorex.haile19.dialog.ActionSheetDialog;

/**
 * Any click on this sheet item asks the activity to confirm leaving the room.
 */
class RoomNewSheetListener implements ActionSheetDialog.OnSheetItemClickListener {
    final RoomActivity activity;

    RoomNewSheetListener(RoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(int which) {
        activity.confirmExit();
    }
}
