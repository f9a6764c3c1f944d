/*
 * Restores the code field's hint when the field loses focus while still blank, undoing the clear
 * done by the matching touch listener.
 */
package com.belnorex.haile19.activity;

import android.view.View;

import com.belnorex.haile19.util.StringUtil;

class ForgetPasswordOneCodeFocusListener implements View.OnFocusChangeListener {
    final ForgetPasswordOneActivity activity;

    ForgetPasswordOneCodeFocusListener(ForgetPasswordOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Gaining focus changes nothing here. Text made only of blanks counts as empty.
        if (!hasFocus) {
            if (StringUtil.isBlank(activity.mCodeEt.getText().toString())) {
                activity.mCodeEt.setHint("请输入验证码");
            }
        }
    }
}
