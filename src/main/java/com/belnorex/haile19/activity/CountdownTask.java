/*
 * A TimerTask that lowers RegisterActivity.countdown by one on each run and sends message 0 to the
 * handler. When the count reaches zero it cancels itself. Starting from 60, as CountdownUpdater
 * sets it, the task runs 60 times before it stops.
 */
package com.belnorex.haile19.activity;

import android.os.Handler;

import java.util.TimerTask;

/**
 * The time check task.
 * 
 */
class CountdownTask extends TimerTask
{

    /**
     * Counts down on the Timer thread; the handler moves UI work to the UI thread.
     */
    final RegisterActivity activity;
    final Handler handler;

    public void run()
    {
        // Decrements before notifying, so the handler reads the new value.
        int remaining = activity.countdown - 1;
        activity.countdown = remaining;
        handler.sendEmptyMessage(0);
        if (remaining == 0)
        {
            // Stops at zero; the handler then restores the button and resets the count.
            cancel();
        }
    }

    CountdownTask(RegisterActivity registeractivity, Handler handler1)
    {
        activity = registeractivity;
        handler = handler1;
    }
}
