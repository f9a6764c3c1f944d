/*
 * Parses an upload result into ResultUrl on the UI thread and reports it to the activity held by
 * AuthUploadListener. That listener's path decides whether the view URL is passed along with the
 * file value.
 */
package com.belnorex.haile19.activity;

import com.belnorex.haile19.model.ResultUrl;
import com.belnorex.haile19.net.ViewResult;
import com.belnorex.haile19.util.JsonUtil;

class UrlResultRunnable implements Runnable {
    final AuthUploadListener target;
    final ViewResult result;

    UrlResultRunnable(AuthUploadListener authUploadListener, ViewResult result) {
        target = authUploadListener;
        this.result = result;
    }

    @Override
    public void run() {
        if (result != null && result.getData() != null) {
            ResultUrl resultUrl = JsonUtil.Json2T(result.getData().toString(), ResultUrl.class);
            // The path must not be null, since equals is called on it. When the path is empty, the
            // view URL argument is left empty and only the file value is real.
            if (target.path.equals("")) {
                target.activity.onUrlResult("", resultUrl.getFile());
            } else {
                target.activity.onUrlResult(resultUrl.getViewUrl(), resultUrl.getFile());
            }
        }
    }
}
