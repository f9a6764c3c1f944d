/*
 * Links RoomReportDialog to the network. Report text submitted in the dialog is sent by ReportTask
 * against the chat peer's user id, and errors from the dialog are shown as short toasts.
 */
package com.belnorex.haile19.activity;

import android.widget.Toast;

import com.belnorex.haile19.dialog.room.RoomReportDialog;
import com.belnorex.haile19.task.ReportTask;

class ChatRoomReportListener implements RoomReportDialog.OnReportListener {
    final ChatActivity activity;

    ChatRoomReportListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void report(String text) {
        new ReportTask(activity).requestReport(text, activity.peerUser.getUserId());
    }

    @Override
    public void error(String error) {
        Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
    }
}
