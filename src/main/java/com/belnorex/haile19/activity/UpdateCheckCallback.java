/*
 * Handler that sets SettingActivity's version label to a fixed up-to-date text for any message it
 * receives; the message contents are not read.
 */
package com.belnorex.haile19.activity;

import android.os.Handler;
import android.os.Message;

class UpdateCheckCallback extends Handler {
    final SettingActivity activity;

    UpdateCheckCallback(SettingActivity activity) {
        this.activity = activity;
    }


    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        activity.text_new_version.setText("已是最新版本！");
    }
}
