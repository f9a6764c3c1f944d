package com.belnorex.haile19.activity;

import com.belnorex.haile19.dialog.ActionSheetDialog;

/**
 * Hands every sheet click to the voice chat fragment, whatever item was chosen.
 */
class RoomActionSheetListener implements ActionSheetDialog.OnSheetItemClickListener {
    final RoomActivity activity;

    RoomActionSheetListener(RoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(int which) {
        activity.voiceChatFragment.handleSheetAction();
    }
}
