/*
 * Pairs with PhoneTouchListener on RegisterActivity's phone field. The touch listener blanks the
 * hint on touch down, and this one writes the hint literal back when focus leaves a field with no
 * real input.
 */
package com.belnorex.haile19.activity;

import android.view.View;

import com.belnorex.haile19.util.StringUtil;

/**
 * Used to update phone edittext hint when edittext lose focus.
 * 
 */
class PhoneFocusListener
    implements android.view.View.OnFocusChangeListener
{

    /**
     * Restores the hint only if the field is blank, so typed text is never covered.
     */
    final RegisterActivity activity;

    public void onFocusChange(View view, boolean flag)
    {
        // flag is false on focus loss; a blank field counts as empty.
        if (!flag && StringUtil.isBlank(activity.edit_phone.getText().toString()))
        {
            activity.edit_phone.setHint("\u8BF7\u8F93\u5165\u624B\u673A\u53F7\u7801");
        }
    }

    PhoneFocusListener(RegisterActivity registeractivity)
    {
        // The activity is held so the field is read at event time, not cached.
        activity = registeractivity;
    }
}
