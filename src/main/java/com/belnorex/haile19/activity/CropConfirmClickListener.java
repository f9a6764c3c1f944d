/*
 * Starts cropping when the bound view is clicked; all crop work and result handling happens in the
 * activity's cropImage.
 */
package com.belnorex.haile19.activity;

import android.view.View;

class CropConfirmClickListener implements android.view.View.OnClickListener {
    final CropActivity activity;

    CropConfirmClickListener(CropActivity cropactivity) {
        activity = cropactivity;
    }

    @Override
    public void onClick(View v) {
        activity.cropImage();
    }
}
