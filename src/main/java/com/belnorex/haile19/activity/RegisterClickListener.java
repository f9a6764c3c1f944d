/*
 * Starts RegisterActivity from ValidatePhoneActivity, storing the Intent in the activity's intent
 * field before launching it.
 */
package com.belnorex.haile19.activity;

import android.content.Intent;
import android.view.View;

class RegisterClickListener implements View.OnClickListener {
    final ValidatePhoneActivity activity;

    RegisterClickListener(ValidatePhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Each click builds a new Intent that replaces the one held in that field.
        activity.intent = new Intent(activity, RegisterActivity.class);
        activity.startActivity(activity.intent);
    }

}
