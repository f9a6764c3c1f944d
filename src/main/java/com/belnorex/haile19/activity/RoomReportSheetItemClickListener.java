/*
 * For any action sheet item, opens a RoomReportDialog over RoomActivity with a fixed title string
 * and passes it a RoomReportDialogListener built on this listener.
 */
package com.belnorex.haile19.activity;

import com.belnorex.haile19.dialog.ActionSheetDialog;
import com.belnorex.haile19.dialog.room.RoomReportDialog;

class RoomReportSheetItemClickListener
    implements ActionSheetDialog.OnSheetItemClickListener
{

    final RoomActivity activity;

    RoomReportSheetItemClickListener(RoomActivity roomactivity)
    {
        activity = roomactivity;
    }

    public void onClick(int i)
    {
        (new RoomReportDialog(activity, "\u4E3E\u62A5\u623F\u95F4", new RoomReportDialogListener(this))).showDialog();
    }
}
