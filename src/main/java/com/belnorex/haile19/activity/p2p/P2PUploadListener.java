/*
 * Upload callback for the P2P activity. A success is passed to VideoSendResultTask and a failure
 * to VideoSendFailTask, both run on the UI thread, and each updates the matching video message's
 * status. The before and after hooks are empty.
 */
package com.belnorex.haile19.activity.p2p;

import com.belnorex.haile19.net.OkhttpUploadMultipleFileUtil;
import com.belnorex.haile19.net.ViewResult;

import java.util.Map;

class P2PUploadListener implements OkhttpUploadMultipleFileUtil.OnUploadListener {
    final P2PActivity activity;
    P2PUploadListener(P2PActivity activity){
        this.activity=activity;
    }
    @Override
    public void onBeforeUpload() {

    }

    @Override
    public void onUploadSuccess(final ViewResult result, Map<String, String> map) {
        // The upload callbacks may come off the main thread, so the adapter work is posted with
        // runOnUiThread.
        activity.runOnUiThread(new VideoSendResultTask(this,result));
    }

    @Override
    public void onUploadFail(String s, final Map<String, String> map) {
        // The request parameter map is passed on because its time entry is how the failed video
        // row is found.
        activity.runOnUiThread(new VideoSendFailTask(this,map));
    }

    @Override
    public void onAfterUpload() {

    }
}
