/*
 * Turns every message into a button update, without reading the message contents. While countdown
 * is positive, the button text is the number plus a fixed suffix. Otherwise the button gets its
 * other label, is enabled again, and countdown goes back to 60.
 */
package com.belnorex.haile19.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Counting down time and update button text.
 * 
 */
class CountdownUpdater extends Handler
{

    /**
     * Runs on the thread of its Looper, letting the timer's background ticks update the button.
     */
    final RegisterActivity activity;

    public void handleMessage(Message message)
    {
        // The else branch is reached on the message sent by the tick that brings the count to 0,
        // the same tick on which CountdownTask cancels itself.
        if (activity.countdown > 0)
        {
            // Shows the seconds remaining, e.g. 59 after the first tick.
            activity.btn_get_code.setText((new StringBuilder()).append(activity.countdown).append("\u79D2\u518D\u83B7\u53D6").toString());
            return;
        } else
        {
            activity.btn_get_code.setText("\u83B7\u53D6\u9A8C\u8BC1\u7801");
            activity.btn_get_code.setEnabled(true);
            // Resets to 60 so the next countdown starts fresh once the button is enabled again.
            activity.countdown = 60;
            return;
        }
    }

    CountdownUpdater(RegisterActivity registeractivity)
    {
        activity = registeractivity;
    }
}
