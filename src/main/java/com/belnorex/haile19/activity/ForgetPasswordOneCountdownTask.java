/*
 * A timer task that lowers the activity's countdownSeconds by one on each run and messages the
 * handler so the button is redrawn.
 */
package com.belnorex.haile19.activity;

import android.os.Handler;

import java.util.TimerTask;

class ForgetPasswordOneCountdownTask extends TimerTask {
    final ForgetPasswordOneActivity activity;
    final Handler handler;

    ForgetPasswordOneCountdownTask(ForgetPasswordOneActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void run() {
        int remaining = activity.countdownSeconds - 1;
        activity.countdownSeconds = remaining;
        handler.sendEmptyMessage(0);
        // Starting from 60, the sixtieth run leaves 0, so the task cancels itself and the handler
        // resets the counter.
        if (remaining == 0) {
            cancel();
        }
    }
}
