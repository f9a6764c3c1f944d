/*
 * Restores the phone field's hint when the field loses focus while blank, putting back what the
 * touch listener cleared.
 */
package com.belnorex.haile19.activity;

import android.view.View;

import com.belnorex.haile19.util.StringUtil;

class ForgetPasswordOnePhoneFocusListener implements View.OnFocusChangeListener {
    final ForgetPasswordOneActivity activity;

    ForgetPasswordOnePhoneFocusListener(ForgetPasswordOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Focus gain is ignored here, and text made only of blanks counts as empty.
        if (!hasFocus) {
            if (StringUtil.isBlank(activity.mPhoneEt.getText().toString())) {
                activity.mPhoneEt.setHint("请输入手机号码");
            }
        }
    }
}
