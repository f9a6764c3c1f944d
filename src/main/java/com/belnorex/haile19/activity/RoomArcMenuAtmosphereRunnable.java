package com.belnorex.haile19.activity;

/**
 * Runnable that, each time it runs, toggles RoomActivity's atmosphere arc menu between open and
 * closed.
 */
class RoomArcMenuAtmosphereRunnable
    implements Runnable
{

    final RoomActivity activity;

    public void run()
    {
        activity.arcMenuAtmosphere.toggleMenu();
    }

    RoomArcMenuAtmosphereRunnable(RoomActivity roomactivity)
    {
        activity = roomactivity;
    }
}
