/*
 * Handles the report choice in the action sheet by opening RoomReportDialog, wired to
 * ReportListener so that the reason reaches ReportTask. The sheet index is not read.
 */
package com.belnorex.haile19.activity;

import com.belnorex.haile19.dialog.ActionSheetDialog;
import com.belnorex.haile19.dialog.room.RoomReportDialog;

class ReportSheetItemListener implements ActionSheetDialog.OnSheetItemClickListener {
    final PersonInfoActivity activity;

    ReportSheetItemListener(PersonInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(int which) {
        new RoomReportDialog(activity, "", new ReportListener(this)).showDialog();
    }
}
