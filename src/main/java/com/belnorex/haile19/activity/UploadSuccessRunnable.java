/*
 * Posted to the UI thread by ChatUploadListener after a successful upload. It parses the result
 * data as a ResultUrl and passes its file value to the activity's sendImage.
 */
package com.belnorex.haile19.activity;

import com.belnorex.haile19.model.ResultUrl;
import com.belnorex.haile19.net.ViewResult;
import com.belnorex.haile19.util.JsonUtil;

class UploadSuccessRunnable implements Runnable {
    final ChatUploadListener listener;
    final ViewResult viewResult;

    UploadSuccessRunnable(ChatUploadListener chatuploadlistener, ViewResult viewresult) {
        listener = chatuploadlistener;
        viewResult = viewresult;
    }

    @Override
    public void run() {
        // When the result or its data is null, nothing runs, including dismissLoading, so the
        // loading indicator stays up.
        if (viewResult != null && viewResult.getData() != null) {
            ResultUrl model = JsonUtil.Json2T(viewResult.getData().toString(), ResultUrl.class);
            listener.activity.sendImage(model.getFile());
            listener.activity.dismissLoading();
        }
    }
}
