/*
 * Calls toggleSayHi only while sayHiFlag is set, then clears it, so one change runs the toggle
 * once and changes made while the flag is false do nothing.
 */
package com.belnorex.haile19.activity;

import android.widget.CompoundButton;

class SettingCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final SettingActivity activity;

    SettingCheckedChangeListener(SettingActivity instance) {
        this.activity = instance;
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (activity.sayHiFlag) {
            activity.toggleSayHi();
            activity.sayHiFlag = false;
        }
    }

}
