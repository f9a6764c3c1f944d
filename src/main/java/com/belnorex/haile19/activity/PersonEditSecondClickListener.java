/*
 * Click handler that hands photo capture to the edit-profile activity's takePhoto. It keeps no
 * state beyond the activity.
 */
package com.belnorex.haile19.activity;

import android.view.View;

class PersonEditSecondClickListener implements View.OnClickListener {
    final PersonEditActivity activity;

    PersonEditSecondClickListener(PersonEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.takePhoto();
    }
}
