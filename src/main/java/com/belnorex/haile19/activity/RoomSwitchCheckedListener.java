/*
 * Calls saveNotice(3) only for user changes: RoomSwitchTouchListener sets roomChecked on finger
 * down, so changes made by setChecked in code are ignored.
 */
package com.belnorex.haile19.activity;

import android.widget.CompoundButton;

class RoomSwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final SettingBroadcastActivity activity;

    RoomSwitchCheckedListener(SettingBroadcastActivity instance) {
        this.activity = instance;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (activity.roomChecked) {
            activity.saveNotice(3);
            // Clearing the flag means one touch saves at most once.
            activity.roomChecked = false;
        }
    }


}
