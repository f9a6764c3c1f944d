/*
 * Touch handler for RegisterActivity's confirm-password field that acts only on touch down. If the
 * field is later left blank, EnsurePasswordFocusListener restores the hint it empties here.
 */
package com.belnorex.haile19.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * Shows the cursor and clears the hint when the field is touched.
 * 
 */
class EnsurePasswordTouchListener
    implements android.view.View.OnTouchListener
{

    /**
     * The activity whose edit_ensure_password field is read afresh on every touch.
     */
    final RegisterActivity activity;

    public boolean onTouch(View view, MotionEvent motionevent)
    {
        // Action 0 is ACTION_DOWN, so this runs once at the start of a touch.
        if (motionevent.getAction() == MotionEvent.ACTION_DOWN)
        {
            activity.edit_ensure_password.setCursorVisible(true);
            activity.edit_ensure_password.setHint("");
        }
        // The event is not consumed, so the field still focuses.
        return false;
    }

    EnsurePasswordTouchListener(RegisterActivity registeractivity)
    {
        activity = registeractivity;
    }
}
