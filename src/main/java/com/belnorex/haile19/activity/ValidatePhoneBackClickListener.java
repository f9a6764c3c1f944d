/*
 * Closes ValidatePhoneActivity with finish on any click, without looking at which view was tapped.
 */
package com.belnorex.haile19.activity;

import android.view.View;

class ValidatePhoneBackClickListener implements View.OnClickListener {
    final ValidatePhoneActivity activity;

    ValidatePhoneBackClickListener(ValidatePhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }


}
