/*
 * Touch handler for RegisterActivity's password field that acts only on touch down. If the field
 * is then left blank, PasswordFocusListener restores the hint it empties here.
 */
package com.belnorex.haile19.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * Shows the cursor and clears the password hint when the field is touched.
 * 
 */
class PasswordTouchListener
    implements android.view.View.OnTouchListener
{

    /**
     * The activity whose edit_password field is read on each touch.
     */
    final RegisterActivity activity;

    public boolean onTouch(View view, MotionEvent motionevent)
    {
        // ACTION_DOWN (0) only.
        if (motionevent.getAction() == MotionEvent.ACTION_DOWN)
        {
            activity.edit_password.setCursorVisible(true);
            activity.edit_password.setHint("");
        }
        // Returns false so normal EditText touch handling continues.
        return false;
    }

    PasswordTouchListener(RegisterActivity registeractivity)
    {
        activity = registeractivity;
    }
}
