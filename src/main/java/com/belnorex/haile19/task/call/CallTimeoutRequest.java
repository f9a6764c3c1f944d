/*
 * Posts the not-connected report for one chatLogId without any screen work. Success does nothing
 * and a failure is only logged. Only a sign-in-required reply reaches the activity, which then
 * logs out.
 */
package com.belnorex.haile19.task.call;

import com.belnorex.haile19.ApiUrls;
import com.belnorex.haile19.activity.p2p.CallingForCustomerActivity;
import com.belnorex.haile19.net.BaseTask;
import com.belnorex.haile19.net.ViewResult;
import com.belnorex.haile19.net.okhttp.OkHttpUtils;
import com.belnorex.haile19.util.LogUtil;

/**
 * 未接通
 * Reports that the anchor did not answer within the ring time, so the server ends the call and
 * stops ringing her. The caller's screen has already switched to the failed state.
 */
public class CallTimeoutRequest extends BaseTask {

    private CallingForCustomerActivity activity;

    public CallTimeoutRequest(CallingForCustomerActivity activity) {
        this.activity = activity;
    }

    public void notifyTimeout(long chatLogId) {
        putParam(ApiUrls.getUserParams());
        putParam("chatLogId", "" + chatLogId);
        request(OkHttpUtils.post());
    }

    @Override
    public String getUrl() {
        return ApiUrls.notConnectUrl;
    }

    @Override
    public void doSuccess(ViewResult result, String msg) {
    }

    @Override
    public void doFail(ViewResult result, String msg) {
        LogUtil.d("上报未接通失败 " + msg);
    }

    @Override
    public void doAfter() {
    }

    @Override
    public void doLogin() {
        activity.logout();
    }

    @Override
    public Object getEntity() {
        return null;
    }
}
