/*
 * Click handler that hands photo picking to the edit-profile activity's pickPhoto. It keeps no
 * state beyond the activity.
 */
package com.belnorex.haile19.activity;

import android.view.View;

class PersonEditFirstClickListener implements View.OnClickListener {
    final PersonEditActivity activity;

    PersonEditFirstClickListener(PersonEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.pickPhoto();
    }
}
