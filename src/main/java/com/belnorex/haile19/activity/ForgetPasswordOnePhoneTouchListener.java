/*
 * On touch-down in the phone field, shows its cursor and clears its hint.
 */
package com.belnorex.haile19.activity;

import android.view.MotionEvent;
import android.view.View;

class ForgetPasswordOnePhoneTouchListener implements View.OnTouchListener {
    final ForgetPasswordOneActivity activity;

    ForgetPasswordOnePhoneTouchListener(ForgetPasswordOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.mPhoneEt.setCursorVisible(true);
            activity.mPhoneEt.setHint("");
        }
        // Returning false lets the field still handle the touch, so it gains focus and moves its
        // cursor as usual.
        return false;
    }
}
