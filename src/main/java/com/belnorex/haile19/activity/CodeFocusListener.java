/*
 * Reads RegisterActivity's edit_code fresh on every focus change, so that field must be set before
 * focus first moves. A field with non-blank text keeps whatever hint it has, which after a touch
 * is empty.
 */
package com.belnorex.haile19.activity;

import android.view.View;

import com.belnorex.haile19.util.StringUtil;

/**
 * Restores the verify code hint when the empty field loses focus.
 * 
 */
class CodeFocusListener
    implements android.view.View.OnFocusChangeListener
{

    /**
     * Pairs with the touch listener that clears the hint on touch.
     */
    final RegisterActivity activity;

    public void onFocusChange(View view, boolean flag)
    {
        // Only on focus loss, and only when the field is blank.
        if (!flag && StringUtil.isBlank(activity.edit_code.getText().toString()))
        {
            activity.edit_code.setHint("\u8BF7\u8F93\u5165\u9A8C\u8BC1\u7801");
        }
    }

    CodeFocusListener(RegisterActivity registeractivity)
    {
        activity = registeractivity;
    }
}
