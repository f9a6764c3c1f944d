/*
 * Fetches level info for one user id and passes the result to a TuidQueryCallback. loadTuidInfo
 * sends only tuid as a GET to userLevelUrl, without the user parameters the other tasks add.
 * Success, failure and finish each go straight to the callback, and the response is not parsed
 * here.
 */
package com.belnorex.haile19.task;

import android.util.Log;

import com.belnorex.haile19.ApiUrls;
import com.belnorex.haile19.net.BaseTask;
import com.belnorex.haile19.net.ViewResult;
import com.belnorex.haile19.net.okhttp.OkHttpUtils;

public class TuidQueryTask extends BaseTask {
    private TuidQueryCallback callback;

    @Override
    public Object getEntity() {
        return newEntity();
    }

    public TuidQueryTask(TuidQueryCallback callback) {
        this.callback = callback;
    }

    public void loadTuidInfo(long tuid) {
        // tuid 42 is sent as "42".
        putParam("tuid", String.valueOf(tuid));
        request(OkHttpUtils.get());
    }

    @Override
    public String getUrl() {
        return ApiUrls.userLevelUrl;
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
     * Left empty, so a login-required result reaches no callback method.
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

    public interface TuidQueryCallback {
        void onFinished();

        void onSuccess(ViewResult viewResult, String tips);

        void onFailure(ViewResult viewResult, String tips);
    }
}
