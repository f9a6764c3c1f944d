/*
 * Action-sheet callback that ignores which item was chosen. It always forwards to toggleSound on
 * the hosting RoomActivity's voice chat fragment.
 */
package com.belnorex.haile19.activity;

import com.belnorex.haile19.dialog.ActionSheetDialog;

/**
 * Switches the room sound between speaker and earpiece.
 */
class RoomActionSheetListener implements ActionSheetDialog.OnSheetItemClickListener {
    final RoomActivity activity;

    RoomActionSheetListener(RoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(int which) {
        activity.voiceChatFragment.toggleSound();
    }
}
