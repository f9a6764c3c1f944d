/*
 * Saves notice setting 2 only for check changes that follow a touch. MessageSwitchTouchListener
 * raises messageChecked on touch down, and this listener uses the flag once and clears it.
 */
package com.belnorex.haile19.activity;

import android.widget.CompoundButton;

class MessageSwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final SettingBroadcastActivity activity;


    MessageSwitchCheckedListener(SettingBroadcastActivity instance) {
        this.activity = instance;
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // A change that arrives while the flag is false is ignored and saves nothing.
        if (activity.messageChecked) {
            activity.saveNotice(2);
            activity.messageChecked = false;
        }
    }


}
