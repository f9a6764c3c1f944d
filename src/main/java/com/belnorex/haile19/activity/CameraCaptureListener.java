/*
 * Click listener that opens the picture selector with 1 as the mode argument, forwarding the
 * aspect values and callback captured at construction.
 */
package com.belnorex.haile19.activity;

import android.view.View;

import com.belnorex.haile19.util.PictureSelectorUtil;

class CameraCaptureListener implements View.OnClickListener {
    final BaseActivity activity;
    final int aspectX;
    final int aspectY;
    final com.luck.picture.lib.model.PictureConfig.OnSelectResultCallback config;

    CameraCaptureListener(BaseActivity activity, int aspectX, int aspectY, com.luck.picture.lib.model.PictureConfig.OnSelectResultCallback config) {
        this.activity = activity;
        this.aspectX = aspectX;
        this.aspectY = aspectY;
        this.config = config;
    }

    @Override
    public void onClick(View v) {
        // The fields are final and set once, so every click reuses the same aspect values and
        // callback.
        PictureSelectorUtil.showPictureSelector(activity, 1, aspectX, aspectY, config);
    }
}
