/*
 * Runs ValidatePhoneActivity.validatePhone on any click, without looking at which view was tapped.
 */
package com.belnorex.haile19.activity;

import android.view.View;

class ValidatePhoneClickListener implements View.OnClickListener {
    final ValidatePhoneActivity activity;

    ValidatePhoneClickListener(ValidatePhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.validatePhone();
    }
}
