package com.belnorex.haile19.activity;

import com.belnorex.haile19.AppGlobals;
import com.belnorex.haile19.dialog.room.RoomReportDialog;
import com.belnorex.haile19.task.RoomReportTask;

/**
 * Report callback paired with RoomNewReportSheetListener; posts the report for the current room's
 * group and shows errors as a toast.
 */
class RoomReportDialogListenerB implements RoomReportDialog.OnReportListener {
    final RoomNewReportSheetListener outer;

    RoomReportDialogListenerB(RoomNewReportSheetListener parent) {
        outer = parent;
    }

    @Override
    public void report(String content) {
        // Assumes AppGlobals.currentRoom and its group are non-null when the report is sent.
        new RoomReportTask(outer.activity).reportRoom(AppGlobals.currentRoom.getGroup().getGroupId(), content);
    }

    @Override
    public void error(String title) {
        outer.activity.showCustomToast(title);
    }
}
