/*
 * Touch handler for RegisterActivity's phone field that acts on touch down only.
 * PhoneFocusListener puts the hint back if the field is left blank.
 */
package com.belnorex.haile19.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * Shows the cursor and clears the phone number hint when the field is touched.
 * 
 */
class PhoneTouchListener
    implements android.view.View.OnTouchListener
{

    final RegisterActivity activity;

    public boolean onTouch(View view, MotionEvent motionevent)
    {
        // Action 0 is ACTION_DOWN, so this runs once per touch.
        if (motionevent.getAction() == MotionEvent.ACTION_DOWN)
        {
            // The cursor is turned visible on every touch down, even if it already is.
            activity.edit_phone.setCursorVisible(true);
            activity.edit_phone.setHint("");
        }
        // Returning false leaves the event to the EditText for focus and cursor placement.
        return false;
    }

    PhoneTouchListener(RegisterActivity registeractivity)
    {
        activity = registeractivity;
    }
}
