/*
 * Receives the result of a multi-file upload started from the edit-profile screen. Each outcome is
 * handed to a runnable through runOnUiThread, so toasts and view updates run only on the UI
 * thread.
 */
package com.belnorex.haile19.activity;

import com.belnorex.haile19.net.OkhttpUploadMultipleFileUtil;
import com.belnorex.haile19.net.ViewResult;

import java.util.Map;

class AvatarUploadListener implements OkhttpUploadMultipleFileUtil.OnUploadListener {
    final PersonEditActivity activity;

    AvatarUploadListener(PersonEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBeforeUpload() {

    }

    @Override
    public void onUploadSuccess(ViewResult result, Map<String, String> params) {
        // Success goes to UploadSuccessRunnable2, which reads the new avatar file from the result.
        // The params map is not read.
        activity.runOnUiThread(new UploadSuccessRunnable2(this, result));
    }

    @Override
    public void onUploadFail(final String reason, Map<String, String> params) {
        // The failure reason goes to UploadFailRunnable2, which shows it and hides the loading
        // indicator.
        activity.runOnUiThread(new UploadFailRunnable2(this, reason));
    }

    @Override
    public void onAfterUpload() {

    }
}
