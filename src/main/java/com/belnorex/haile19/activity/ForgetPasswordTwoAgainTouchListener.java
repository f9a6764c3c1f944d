/*
 * On touch-down in the repeat-password field, shows its cursor and clears its hint.
 */
package com.belnorex.haile19.activity;

import android.view.MotionEvent;
import android.view.View;

class ForgetPasswordTwoAgainTouchListener implements View.OnTouchListener {
    final ForgetPasswordTwoActivity activity;

    ForgetPasswordTwoAgainTouchListener(ForgetPasswordTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.mAgainEt.setCursorVisible(true);
            activity.mAgainEt.setHint("");
        }
        // Returning false leaves the touch to the field's own handling, so it still gains focus.
        return false;
    }
}
