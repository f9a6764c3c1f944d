/*
 * Deletes one of the current user's posts by id and forwards every outcome to a callback supplied
 * by the caller instead of touching a screen. deleteDynamic posts the user parameters, the user id
 * and the post id. doSuccess and doFail pass the result and message straight to onSuccess and
 * onFail, and doAfter calls onFinish, so the caller owns all UI feedback.
 */
package com.belnorex.haile19.task;

import android.util.Log;

import com.belnorex.haile19.ApiUrls;
import com.belnorex.haile19.AppGlobals;
import com.belnorex.haile19.net.BaseTask;
import com.belnorex.haile19.net.ViewResult;
import com.belnorex.haile19.net.okhttp.OkHttpUtils;

public class DeleteDynamicTask extends BaseTask {

    private DeleteDynamicCallback callback;

    @Override
    public Object getEntity() {
        //数据
        return this.getResult();
    }

    public DeleteDynamicTask(DeleteDynamicCallback callback) {
        this.callback = callback;
    }

    public void deleteDynamic(long photoId) {
        this.putParam(ApiUrls.getUserParams());
        this.putParam("userId", String.valueOf(AppGlobals.getCurrentUser().getUserId()));
        // The photoId argument goes out under the parameter name "id".
        this.putParam("id", String.valueOf(photoId));
        this.request(OkHttpUtils.post());
    }

    @Override
    public String getUrl() {
        return ApiUrls.userPhotoDeleteUrl;
    }

    @Override
    public void doSuccess(ViewResult aResult, String aMsg) {
        Log.d("TAG", "doSuccesss!!!");
        callback.onSuccess(aResult, aMsg);
    }

    @Override
    public void doFail(ViewResult aResult, String aMsg) {
        callback.onFail(aResult, aMsg);
    }

    @Override
    public void doLogin() {

    }

    @Override
    public void doAfter() {
        callback.onFinish();
    }

    public ViewResult getResult() {
        return null;
    }


    /**
     * onSuccess and onFail each map to one outcome. onFinish is wired to doAfter rather than to
     * either outcome, so it is the place for cleanup the caller needs whichever way the request
     * ends.
     */
    public interface DeleteDynamicCallback {
        void onFinish();

        void onSuccess(ViewResult aResult, String aMsg);

        void onFail(ViewResult aResult, String aMsg);
    }

}
