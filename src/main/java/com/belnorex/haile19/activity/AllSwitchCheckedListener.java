/*
 * Works with AllSwitchTouchListener: a checked change saves notice setting 0 only when a touch on
 * the switch set allChecked first. A change with no touch before it is ignored.
 */
package com.belnorex.haile19.activity;

import android.widget.CompoundButton;

class AllSwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final SettingBroadcastActivity activity;


    AllSwitchCheckedListener(SettingBroadcastActivity instance) {
        this.activity = instance;
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Clearing the flag right after saving means one touch allows exactly one save.
        if (activity.allChecked) {
            activity.saveNotice(0);
            activity.allChecked = false;
        }
    }


}
