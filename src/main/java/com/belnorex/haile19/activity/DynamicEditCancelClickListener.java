/*
 * Dismisses the location dialog on click, leaving tvLocaition and the text typed into locationEdit
 * unchanged.
 */
package com.belnorex.haile19.activity;

import android.view.View;

class DynamicEditCancelClickListener implements android.view.View.OnClickListener {
    final DynamicEditActivity activity;

    DynamicEditCancelClickListener(DynamicEditActivity dynamiceditactivity) {
        activity = dynamiceditactivity;
    }

    @Override
    public void onClick(View v) {
        activity.locationDialog.dismiss();
    }
}
