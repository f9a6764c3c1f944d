/*
 * Redraws the get-code button from the countdownSeconds counter it shares with the countdown task.
 */
package com.belnorex.haile19.activity;

import android.os.Handler;
import android.os.Message;

class ForgetPasswordOneCountdownHandler extends Handler {
    final ForgetPasswordOneActivity activity;

    ForgetPasswordOneCountdownHandler(ForgetPasswordOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Above zero, the button shows the seconds left. At zero, the button's text is restored,
        // it is enabled again and the counter goes back to 60 for the next request.
        if (activity.countdownSeconds > 0) {
            activity.mGetCodeTv.setText(activity.countdownSeconds + "秒再获取");
        } else {
            // Countdown finished: re-enable the button and reset the counter
            activity.mGetCodeTv.setText("获取验证码");
            activity.mGetCodeTv.setEnabled(true);
            activity.countdownSeconds = 60;
        }
    }
}
