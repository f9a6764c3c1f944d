/*
 * Closes ValidatePhoneSuccessActivity with finish on any click; the clicked view is not examined.
 */
package com.belnorex.haile19.activity;

import android.view.View;

class SuccessBackClickListener implements View.OnClickListener {
    final ValidatePhoneSuccessActivity activity;

    SuccessBackClickListener(ValidatePhoneSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
