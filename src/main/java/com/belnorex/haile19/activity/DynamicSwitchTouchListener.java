/*
 * On each touch down, records that the next check change of the switch comes from the user, by
 * setting the activity's dynamicChecked flag for DynamicSwitchCheckedListener.
 */
package com.belnorex.haile19.activity;

import android.view.MotionEvent;
import android.view.View;

class DynamicSwitchTouchListener implements View.OnTouchListener {
    final SettingBroadcastActivity activity;

    DynamicSwitchTouchListener(SettingBroadcastActivity instance) {
        this.activity = instance;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                activity.dynamicChecked = true;
                break;
            default:
                break;
        }
        // Returns false so the switch still gets the touch and toggles.
        return false;
    }


}
