/*
 * Asks the server for a random match, or a match with one chosen user, and hands the returned user
 * to MatchingActivity. Both request methods use GET on the same randomMatchUrl and differ only in
 * the toUserId parameter. doSuccess parses the data into a UserModel and calls showUser. doAfter
 * and doLogin do nothing, so no loading indicator or logout is tied to this task.
 */
package com.belnorex.haile19.task;

import android.util.Log;

import com.belnorex.haile19.ApiUrls;
import com.belnorex.haile19.AppGlobals;
import com.belnorex.haile19.activity.MatchingActivity;
import com.belnorex.haile19.model.UserModel;
import com.belnorex.haile19.net.BaseTask;
import com.belnorex.haile19.net.ViewResult;
import com.belnorex.haile19.net.okhttp.OkHttpUtils;
import com.belnorex.haile19.util.JsonUtil;
import com.belnorex.haile19.util.StringUtil;

public class MatchingTask extends BaseTask {

    private MatchingActivity activity;

    public MatchingTask(MatchingActivity activity) {
        this.activity = activity;
    }

    public void requestMatch() {
        putParam(ApiUrls.getUserParams());
        // The current user must be set in AppGlobals, since its id is read here.
        putParam("userId", String.valueOf(AppGlobals.getCurrentUser().getUserId()));
        request(OkHttpUtils.get());
    }

    public void requestMatchWith(long uid) {
        putParam(ApiUrls.getUserParams());
        putParam("userId", String.valueOf(AppGlobals.getCurrentUser().getUserId()));
        // The only difference from requestMatch; the server receives the chosen user id alongside
        // the caller's.
        putParam("toUserId", String.valueOf(uid));
        request(OkHttpUtils.get());
    }

    @Override
    public String getUrl() {
        return ApiUrls.randomMatchUrl;
    }

    @Override
    public void doSuccess(ViewResult viewResult, String msg) {
        Log.d("TAG", "doSuccess==============================");
        if (!StringUtil.isBlank(msg)) {
            activity.showCustomToast(msg);
        }
        // A missing payload or a null parse result only shows a toast.
        UserModel model = viewResult.getData() == null ? null
                : JsonUtil.Json2T(viewResult.getData().toString(), UserModel.class);
        if (model == null) {
            activity.showCustomToast("返回数据异常");
        } else {
            activity.showUser(model);
        }
    }

    @Override
    public void doFail(ViewResult viewResult, String msg) {
        Log.d("TAG", "doFail==============================");
        activity.showCustomToast(msg);
    }

    @Override
    public void doAfter() {

    }

    @Override
    public void doLogin() {

    }

    @Override
    public Object getEntity() {
      // Always null, via emptyResult.
      return emptyResult();
    }

    public ViewResult emptyResult() {
        return null;
    }
}
