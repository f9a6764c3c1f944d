/*
 * Submits registration by handing the current texts of both password fields to checkAndRegister.
 */
package com.belnorex.haile19.activity;

import android.view.View;

class RegisterSubmitClickListener implements View.OnClickListener {
    final ValidatePhoneSuccessActivity activity;

    RegisterSubmitClickListener(ValidatePhoneSuccessActivity activity) {
        this.activity = activity;
    }

    /**
     * 注册
     */
    @Override
    public void onClick(View view) {
        // The password goes first and its confirmation second, both read from the fields at click
        // time.
        activity.checkAndRegister(activity.passwordEdit.getText().toString(), activity.ensurePasswordEdit.getText().toString());

    }
}
