/*
 * Restores the repeat-password field's hint when the field loses focus while blank, reversing the
 * clear done on touch.
 */
package com.belnorex.haile19.activity;

import android.view.View;

import com.belnorex.haile19.util.StringUtil;

class ForgetPasswordTwoAgainFocusListener implements View.OnFocusChangeListener {
    final ForgetPasswordTwoActivity activity;

    ForgetPasswordTwoAgainFocusListener(ForgetPasswordTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Gaining focus does nothing, and text made only of blanks counts as empty.
        if (!hasFocus) {
            if (StringUtil.isBlank(activity.mAgainEt.getText().toString())) {
                activity.mAgainEt.setHint("请再次输入新密码");
            }
        }
    }
}
