/*
 * Closes the person-info screen on click by finishing its activity, which returns to the previous
 * screen in the back stack.
 */
package com.belnorex.haile19.activity;

import android.view.View;

class BackClickListener2 implements View.OnClickListener {
    final PersonInfoActivity activity;

    BackClickListener2(PersonInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
