package com.belnorex.haile19.activity;

import android.view.View;

/**
 * Click listener for RoomActivity whose onClick does nothing, so clicks on its view have no
 * effect.
 */
class RoomNoopClickListener
    implements android.view.View.OnClickListener
{

    final RoomActivity activity;

    RoomNoopClickListener(RoomActivity roomactivity)
    {
        activity = roomactivity;
    }

    public void onClick(View view)
    {
    }
}
