/*
 * Hides RoomActivity's atmosphere view when the arc menu reports a close with a false flag; the
 * open-start and open-end events are ignored.
 */
package com.belnorex.haile19.activity;

import com.belnorex.haile19.view.circlemenu.ArcMenu;

/**
 * Listens to arc menu state changes.
 * 
 */
class RoomArcMenuListener
    implements ArcMenu.OnMenuStateListener
{

    final RoomActivity activity;

    public void onMenuOpenStart(boolean flag)
    {
    }

    public void onMenuOpenEnd(boolean flag)
    {
    }

    public void onMenuClosed(boolean flag)
    {
        // With the flag true, the close leaves the atmosphere view as it is.
        if (!flag)
        {
            activity.hideAtmosphere();
        }
    }

    RoomArcMenuListener(RoomActivity roomactivity)
    {
        activity = roomactivity;
    }
}
