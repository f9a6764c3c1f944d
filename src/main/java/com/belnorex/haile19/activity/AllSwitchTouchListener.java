/*
 * On finger-down on the switch, raises the activity's allChecked flag, so the checked change that
 * follows is taken as a user toggle and gets saved.
 */
package com.belnorex.haile19.activity;

import android.view.MotionEvent;
import android.view.View;

class AllSwitchTouchListener implements View.OnTouchListener {
    final SettingBroadcastActivity activity;


    AllSwitchTouchListener(SettingBroadcastActivity instance) {
        this.activity = instance;
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                activity.allChecked = true;
                break;
            default:
                break;
        }
        // Returning false leaves the touch unconsumed, so the switch still toggles and its checked
        // listener still runs.
        return false;
    }


}
