/*
 * Requests a face pack's images and forwards the outcome to a FacePackListCallback. loadFacePack
 * posts the user parameters with userId, facePackId and a size of 100 to faceImgUrl. doSuccess,
 * doFail and doAfter each pass straight through to the matching callback method, and nothing is
 * parsed here.
 */
package com.belnorex.haile19.task;

import android.util.Log;

import com.belnorex.haile19.ApiUrls;
import com.belnorex.haile19.net.BaseTask;
import com.belnorex.haile19.net.ViewResult;
import com.belnorex.haile19.net.okhttp.OkHttpUtils;

public class FacePackListTask extends BaseTask {
    /**
     * Receives every outcome without a null check, so the constructor must be given a non-null
     * callback.
     */
    private FacePackListCallback callback;

    @Override
    public Object getEntity() {
        return newEntity();
    }

    public FacePackListTask(FacePackListCallback callback) {
        this.callback = callback;
    }

    public void loadFacePack(long userId, int packId) {
        putParam(ApiUrls.getUserParams());
        putParam("userId", String.valueOf(userId));
        // Concatenation turns the int into text, so pack 7 is sent as "7".
        putParam("facePackId", "" + packId);
        putParam("size", "100");
        request(OkHttpUtils.post());
    }

    @Override
    public String getUrl() {
        return ApiUrls.faceImgUrl;
    }

    @Override
    public void doSuccess(ViewResult viewResult, String tips) {
        Log.d("TAG", "doSuccesss!!!");
        callback.onSuccess(viewResult, tips);
    }

    @Override
    public void doFail(ViewResult viewResult, String tips) {
        callback.onFailure(viewResult, tips);
    }

    /**
     * Left empty, so a login-required result has no effect in this task.
     */
    @Override
    public void doLogin() {
    }

    public ViewResult newEntity() {
        return null;
    }

    @Override
    public void doAfter() {
        callback.onFinished();
    }

    public interface FacePackListCallback {
        void onFinished();

        void onSuccess(ViewResult viewResult, String tips);

        void onFailure(ViewResult viewResult, String tips);
    }
}
