/*
 * Receives file upload results and moves them onto the UI thread with runOnUiThread. Success is
 * handled by UploadSuccessRunnable and failure by UploadFailRunnable, because both update views
 * and the loading indicator.
 */
package com.belnorex.haile19.activity;

import com.belnorex.haile19.net.OkhttpUploadMultipleFileUtil;
import com.belnorex.haile19.net.ViewResult;

import java.util.Map;

class ChatUploadListener implements OkhttpUploadMultipleFileUtil.OnUploadListener {
    final ChatActivity activity;

    ChatUploadListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBeforeUpload() {

    }

    // 上传成功回调
    @Override
    public void onUploadSuccess(final ViewResult viewResult, Map<String, String> files) {
        // The files map is not passed on; only the result reaches the runnable.
        activity.runOnUiThread(new UploadSuccessRunnable(this, viewResult));
    }

    // 上传失败回调
    @Override
    public void onUploadFail(final String msg, Map<String, String> files) {
        activity.runOnUiThread(new UploadFailRunnable(this, msg));
    }

    @Override
    public void onAfterUpload() {
    }
}
