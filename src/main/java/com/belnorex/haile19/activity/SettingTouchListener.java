/*
 * Sets SettingActivity's sayHiFlag when a touch begins on the view. It returns false so the view's
 * own touch handling and click callbacks still run.
 */
package com.belnorex.haile19.activity;

import android.view.MotionEvent;
import android.view.View;

class SettingTouchListener implements View.OnTouchListener {
    final SettingActivity activity;

    SettingTouchListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.sayHiFlag = true;
        }
        return false;
    }
}
