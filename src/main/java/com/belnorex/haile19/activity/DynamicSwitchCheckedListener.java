/*
 * Saves notice setting 1 only for check changes that follow a touch. DynamicSwitchTouchListener
 * raises dynamicChecked on touch down, and this listener uses the flag once and clears it.
 */
package com.belnorex.haile19.activity;

import android.widget.CompoundButton;

class DynamicSwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final SettingBroadcastActivity activity;


    DynamicSwitchCheckedListener(SettingBroadcastActivity instance) {
        this.activity = instance;
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // A change that arrives while the flag is false is ignored and saves nothing.
        if (activity.dynamicChecked) {
            activity.saveNotice(1);
            activity.dynamicChecked = false;
        }
    }


}
