/*
 * Raises roomChecked on finger down so RoomSwitchCheckedListener can tell a user toggle from one
 * made in code.
 */
package com.belnorex.haile19.activity;

import android.view.MotionEvent;
import android.view.View;

class RoomSwitchTouchListener implements View.OnTouchListener {
    final SettingBroadcastActivity activity;


    RoomSwitchTouchListener(SettingBroadcastActivity instance) {
        this.activity = instance;
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                activity.roomChecked = true;
                break;
            default:
                break;
        }
        // Returning false lets the switch still handle the touch and toggle.
        return false;
    }


}
