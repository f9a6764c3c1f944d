/*
 * Opens the private dynamics list for the profile's user when clicked.
 */
package com.belnorex.haile19.activity;

import android.view.View;

class DynamicOpenClickListener implements View.OnClickListener {
    final PersonInfoActivity activity;

    DynamicOpenClickListener(PersonInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Does nothing until the user is loaded, so no null user id is passed.
        if (activity.user != null) {
            DynamicPrivateActivity.start(activity, activity.user.getUserId());
        }
    }
}
