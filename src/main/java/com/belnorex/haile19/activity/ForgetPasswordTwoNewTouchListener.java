/*
 * On touch-down in the new-password field, shows its cursor and clears its hint.
 */
package com.belnorex.haile19.activity;

import android.view.MotionEvent;
import android.view.View;

class ForgetPasswordTwoNewTouchListener implements View.OnTouchListener {
    final ForgetPasswordTwoActivity activity;

    ForgetPasswordTwoNewTouchListener(ForgetPasswordTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.mNewEt.setCursorVisible(true);
            activity.mNewEt.setHint("");
        }
        // Returning false lets the field handle the touch as well, so it still takes focus and
        // places its cursor.
        return false;
    }
}
