/*
 * Restores the new-password field's hint when the field loses focus while blank, undoing the clear
 * done by the touch listener.
 */
package com.belnorex.haile19.activity;

import android.view.View;

import com.belnorex.haile19.util.StringUtil;

class ForgetPasswordTwoNewFocusListener implements View.OnFocusChangeListener {
    final ForgetPasswordTwoActivity activity;

    ForgetPasswordTwoNewFocusListener(ForgetPasswordTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Gaining focus is ignored here, and text made only of blanks counts as empty.
        if (!hasFocus) {
            if (StringUtil.isBlank(activity.mNewEt.getText().toString())) {
                activity.mNewEt.setHint("请输入新密码");
            }
        }
    }
}
