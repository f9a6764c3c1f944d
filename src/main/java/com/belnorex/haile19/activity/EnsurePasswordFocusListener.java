/*
 * Focus handler for RegisterActivity's confirm-password field. It works with
 * EnsurePasswordTouchListener, which blanks the hint on touch down, and writes the hint literal
 * back when focus leaves a blank field.
 */
package com.belnorex.haile19.activity;

import android.view.View;

import com.belnorex.haile19.util.StringUtil;

/**
 * Restores the hint when the empty field loses focus.
 * 
 */
class EnsurePasswordFocusListener
    implements android.view.View.OnFocusChangeListener
{

    /**
     * Pairs with the confirm-password touch listener that clears the hint.
     */
    final RegisterActivity activity;

    /**
     * Gaining focus does nothing here, because the touch listener has already cleared the hint.
     */
    public void onFocusChange(View view, boolean flag)
    {
        // Runs only on focus loss with a blank field.
        if (!flag && StringUtil.isBlank(activity.edit_ensure_password.getText().toString()))
        {
            activity.edit_ensure_password.setHint("\u786E\u8BA4\u5BC6\u7801");
        }
    }

    EnsurePasswordFocusListener(RegisterActivity registeractivity)
    {
        activity = registeractivity;
    }
}
