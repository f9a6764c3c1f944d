/*
 * Action sheet item handler for RoomActivity that opens a room report dialog and ignores the item
 * index it is given.
 */
package com.belnorex.haile19.activity;

import com.belnorex.haile19.dialog.ActionSheetDialog;
import com.belnorex.haile19.dialog.room.RoomReportDialog;

/**
 * Shows the room report dialog; its results come back through RoomReportDialogListenerB.
 */
class RoomNewReportSheetListener implements ActionSheetDialog.OnSheetItemClickListener {
    final RoomActivity activity;

    RoomNewReportSheetListener(RoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(int which) {
        // Each tap builds a fresh dialog and shows it at once.
        new RoomReportDialog(activity, "举报房间", new RoomReportDialogListenerB(this)).showDialog();
    }
}
