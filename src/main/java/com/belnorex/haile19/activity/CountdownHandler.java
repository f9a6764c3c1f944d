/*
 * Shows each what=1 message's arg1 in the start screen's number text, on the thread whose Looper
 * created this Handler; other message codes are ignored.
 */
package com.belnorex.haile19.activity;

import android.os.Handler;
import android.os.Message;

class CountdownHandler extends Handler {
    final StartActivity activity;

    CountdownHandler(StartActivity activity) {
        this.activity = activity;
    }


    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // Appending "" makes a String, so the CharSequence setText is used rather than the
                // int overload that takes a resource id.
                activity.text_number.setText(msg.arg1 + "");
                break;
        }
    }
}
