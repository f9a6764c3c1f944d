/*
 * Receives the result of the report dialog. A chosen reason is sent with the profile's userId
 * through ReportTask, and a tip from the dialog is shown as a custom toast.
 */
package com.belnorex.haile19.activity;

import com.belnorex.haile19.dialog.room.RoomReportDialog;
import com.belnorex.haile19.task.ReportTask;

class ReportListener implements RoomReportDialog.OnReportListener {
    final ReportSheetItemListener outer;

    ReportListener(ReportSheetItemListener outer) {
        this.outer = outer;
    }

    @Override
    public void report(String reason) {
        new ReportTask(outer.activity).requestReport(reason, outer.activity.userId);
    }

    @Override
    public void error(String tips) {
        outer.activity.showCustomToast(tips);
    }
}
