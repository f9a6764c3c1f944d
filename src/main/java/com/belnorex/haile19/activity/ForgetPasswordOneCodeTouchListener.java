/*
 * On touch-down in the code field, makes the cursor visible and clears the hint text.
 */
package com.belnorex.haile19.activity;

import android.view.MotionEvent;
import android.view.View;

class ForgetPasswordOneCodeTouchListener implements View.OnTouchListener {
    final ForgetPasswordOneActivity activity;

    ForgetPasswordOneCodeTouchListener(ForgetPasswordOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.mCodeEt.setCursorVisible(true);
            activity.mCodeEt.setHint("");
        }
        // Returning false leaves the event to the field itself, so it still takes focus and places
        // its cursor.
        return false;
    }
}
