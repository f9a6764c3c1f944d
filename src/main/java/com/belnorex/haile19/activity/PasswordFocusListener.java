/*
 * Focus handler for RegisterActivity's edit_password. PasswordTouchListener blanks the hint on
 * touch down, and this listener writes the hint literal back when focus leaves with blank text.
 */
package com.belnorex.haile19.activity;

import android.view.View;

import com.belnorex.haile19.util.StringUtil;

/**
 * Restores the password hint when the empty field loses focus.
 * 
 */
class PasswordFocusListener
    implements android.view.View.OnFocusChangeListener
{

    /**
     * Pairs with the password touch listener that clears the hint.
     */
    final RegisterActivity activity;

    public void onFocusChange(View view, boolean flag)
    {
        // flag is false when focus is lost; the hint returns only for a blank field.
        if (!flag && StringUtil.isBlank(activity.edit_password.getText().toString()))
        {
            // The text itself is never changed; a value holding only whitespace counts as blank
            // here.
            activity.edit_password.setHint("\u8BF7\u8F93\u51656-12\u4F4D\u5BC6\u7801");
        }
    }

    PasswordFocusListener(RegisterActivity registeractivity)
    {
        activity = registeractivity;
    }
}
