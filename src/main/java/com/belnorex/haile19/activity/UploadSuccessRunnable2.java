/*
 * Runs on the UI thread after an avatar upload succeeds. It parses the result data as JSON into
 * ResultUrl and passes its file value to updateFace.
 */
package com.belnorex.haile19.activity;

import com.belnorex.haile19.model.ResultUrl;
import com.belnorex.haile19.net.ViewResult;
import com.belnorex.haile19.util.JsonUtil;

class UploadSuccessRunnable2 implements Runnable {
    final AvatarUploadListener uploadListener;
    final ViewResult result;

    UploadSuccessRunnable2(AvatarUploadListener uploadListener, ViewResult result) {
        this.uploadListener = uploadListener;
        this.result = result;
    }

    @Override
    public void run() {
        // Nothing happens when the result or its data is null, so the avatar is not updated in
        // that case.
        if (result != null && result.getData() != null) {
            // The data object is turned back into text with toString, then parsed as JSON.
            String json = result.getData().toString();
            ResultUrl resultUrl = JsonUtil.Json2T(json, ResultUrl.class);
            uploadListener.activity.updateFace(resultUrl.getFile());
        }
    }
}
