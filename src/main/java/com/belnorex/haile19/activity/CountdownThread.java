/*
 * Background thread that posts what=1 messages carrying 3, 2, 1, then 0 to the activity's handler,
 * one per second.
 */
package com.belnorex.haile19.activity;

import android.os.Message;

class CountdownThread extends Thread {
    final StartActivity activity;

    CountdownThread(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        for (int i = 0; i <= 3; i++) {
            Message msg = activity.handler.obtainMessage(1);
            msg.arg1 = 3 - i;
            activity.handler.sendMessage(msg);
            try {
                // Sleeps after every message, the last one too; an interrupt is only printed and
                // the loop goes on.
                sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
