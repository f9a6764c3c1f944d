/*
 * Action sheet callback that launches RoomInfoActivity with an explicit intent, using the held
 * RoomActivity as context.
 */
package com.belnorex.haile19.activity;

import android.content.Intent;

import com.belnorex.haile19.dialog.ActionSheetDialog;

/**
 * Opens the room info screen whatever sheet index was clicked.
 */
class RoomOpenInfoSheetListener implements ActionSheetDialog.OnSheetItemClickListener {
    final RoomActivity activity;

    RoomOpenInfoSheetListener(RoomActivity roomActivity) {
        activity = roomActivity;
    }

    @Override
    public void onClick(int which) {
        // No extras are added, so the info screen gets no data from this intent.
        activity.startActivity(new Intent(activity, RoomInfoActivity.class));
    }
}
