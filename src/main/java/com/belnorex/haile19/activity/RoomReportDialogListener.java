/*
 * Handles the room report dialog's callbacks. report sends the entered content against the current
 * room's group id through RoomReportTask. error shows the given title as a toast on the sheet
 * listener's activity.
 */
package com.belnorex.haile19.activity;

import com.belnorex.haile19.AppGlobals;
import com.belnorex.haile19.dialog.room.RoomReportDialog;
import com.belnorex.haile19.task.RoomReportTask;

class RoomReportDialogListener implements RoomReportDialog.OnReportListener {
    final RoomReportSheetItemClickListener outer;

    RoomReportDialogListener(RoomReportSheetItemClickListener parent) {
        outer = parent;
    }

    @Override
    public void report(String content) {
        new RoomReportTask(outer.activity).reportRoom(AppGlobals.currentRoom.getGroup().getGroupId(), content);
    }

    @Override
    public void error(String title) {
        outer.activity.showCustomToast(title);
    }
}
