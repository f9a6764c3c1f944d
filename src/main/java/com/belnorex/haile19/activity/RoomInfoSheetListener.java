package com.belnorex.haile19.activity;

import android.content.Intent;

import com.belnorex.haile19.dialog.ActionSheetDialog;

/**
 * Opens RoomInfoActivity from RoomActivity whenever an action-sheet item reaches this callback;
 * the item index is not consulted.
 */
class RoomInfoSheetListener implements ActionSheetDialog.OnSheetItemClickListener {
    final RoomActivity activity;

    RoomInfoSheetListener(RoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(int which) {
        activity.startActivity(new Intent(activity, RoomInfoActivity.class));
    }
}
