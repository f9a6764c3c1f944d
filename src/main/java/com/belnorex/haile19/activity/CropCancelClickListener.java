/*
 * Closes the crop screen by finishing the activity when the bound view is clicked, without calling
 * cropImage or setting a result here.
 */
package com.belnorex.haile19.activity;

import android.view.View;

class CropCancelClickListener implements android.view.View.OnClickListener {
    final CropActivity activity;

    CropCancelClickListener(CropActivity cropactivity) {
        activity = cropactivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
