/*
 * Posts only the common user parameters to the heart-beat URL and logs the result. Success,
 * failure and doAfter touch no screen, and doLogin ignores a sign-in-required reply.
 */
package com.belnorex.haile19.task;

import com.belnorex.haile19.ApiUrls;
import com.belnorex.haile19.activity.StartActivity;
import com.belnorex.haile19.net.BaseTask;
import com.belnorex.haile19.net.ViewResult;
import com.belnorex.haile19.net.okhttp.OkHttpUtils;
import com.belnorex.haile19.util.LogUtil;

/**
 * Reports the app start (the signed-in user coming online) from the splash screen. Nothing on the
 * splash waits for the reply.
 */
public class UserStatusTask extends BaseTask {

    private StartActivity activity;

    public UserStatusTask(StartActivity activity) {
        this.activity = activity;
    }

    public void request() {
        putParam(ApiUrls.getUserParams());
        request(OkHttpUtils.post());
    }

    @Override
    public String getUrl() {
        return ApiUrls.heartBeatUrl;
    }

    @Override
    public void doSuccess(ViewResult result, String msg) {
        // Both outcomes only write to the log, so a failed report is not retried here.
        LogUtil.d("上报在线状态成功");
    }

    @Override
    public void doFail(ViewResult result, String msg) {
        LogUtil.d("上报在线状态失败 " + msg);
    }

    @Override
    public void doAfter() {
    }

    @Override
    public void doLogin() {
    }

    @Override
    public Object getEntity() {
        return null;
    }
}
