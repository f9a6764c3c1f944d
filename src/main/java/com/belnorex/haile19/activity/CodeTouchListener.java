/*
 * On every finger-down on RegisterActivity's edit_code, shows the cursor and empties the hint.
 * CodeFocusListener puts the hint back later if the field is left blank.
 */
package com.belnorex.haile19.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * Shows the cursor and clears the verify code hint when the field is touched.
 * 
 */
class CodeTouchListener
    implements android.view.View.OnTouchListener
{

    final RegisterActivity activity;

    public boolean onTouch(View view, MotionEvent motionevent)
    {
        // Action 0 is ACTION_DOWN.
        if (motionevent.getAction() == MotionEvent.ACTION_DOWN)
        {
            activity.edit_code.setCursorVisible(true);
            // Runs on each press, even when the field already has focus and the hint is already
            // empty.
            activity.edit_code.setHint("");
        }
        // Not consuming the event lets the EditText still take focus.
        return false;
    }

    CodeTouchListener(RegisterActivity registeractivity)
    {
        activity = registeractivity;
    }
}
