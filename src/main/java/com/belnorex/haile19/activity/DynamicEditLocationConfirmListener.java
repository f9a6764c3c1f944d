/*
 * Copies the text typed into the location dialog's locationEdit to tvLocaition, then closes the
 * dialog.
 */
package com.belnorex.haile19.activity;

import android.view.View;

import com.belnorex.haile19.util.StringUtil;

class DynamicEditLocationConfirmListener implements android.view.View.OnClickListener {
    final DynamicEditActivity activity;

    DynamicEditLocationConfirmListener(DynamicEditActivity dynamiceditactivity) {
        activity = dynamiceditactivity;
    }

    @Override
    public void onClick(View v) {
        // Input that StringUtil.isBlank rejects keeps the previous location text, but the dialog
        // is dismissed either way.
        if (!StringUtil.isBlank(activity.locationEdit.getText().toString())) {
            activity.tvLocaition.setText(activity.locationEdit.getText().toString());
        }
        activity.locationDialog.dismiss();
    }
}
