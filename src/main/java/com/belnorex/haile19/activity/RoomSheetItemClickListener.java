package com.belnorex.haile19.activity;

import com.belnorex.haile19.dialog.ActionSheetDialog;

class RoomSheetItemClickListener
    implements ActionSheetDialog.OnSheetItemClickListener
{

    final RoomActivity activity;

    RoomSheetItemClickListener(RoomActivity roomactivity)
    {
        activity = roomactivity;
    }

    /**
     * Switches the room sound between speaker and earpiece; the item index is ignored.
     */
    public void onClick(int i)
    {
        activity.voiceChatFragment.toggleSound();
    }
}
