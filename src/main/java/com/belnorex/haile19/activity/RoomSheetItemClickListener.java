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
     * The chosen item index is ignored; every item runs the same fragment action.
     */
    public void onClick(int i)
    {
        activity.voiceChatFragment.handleSheetAction();
    }
}
