/*
 * Posts a receive-call check for one chatLogId. It holds the application rather than an activity,
 * so no screen has to be open. Success opens the incoming-call screen through start22. Failure
 * only logs, with no toast, and doLogin ignores a sign-in-required reply.
 */
package com.belnorex.haile19.task.call;

import com.belnorex.haile19.ApiUrls;
import com.belnorex.haile19.AppGlobals;
import com.belnorex.haile19.MCApplication;
import com.belnorex.haile19.activity.p2p.CallingForAnchorActivity;
import com.belnorex.haile19.net.BaseTask;
import com.belnorex.haile19.net.ViewResult;
import com.belnorex.haile19.net.okhttp.OkHttpUtils;
import com.belnorex.haile19.util.LogUtil;

/**
 * 接听来电
 * On a CALL system message, confirms with the server that the call is still ringing for this
 * user, then opens the incoming-call screen. A call that has already ended is dropped.
 */
public class CallLogTask extends BaseTask {

    private MCApplication application;

    public CallLogTask(MCApplication application) {
        this.application = application;
    }

    public void loadCallLog(long chatLogId) {
        putParam(ApiUrls.getUserParams());
        putParam("chatLogId", "" + chatLogId);
        request(OkHttpUtils.post());
    }

    @Override
    public String getUrl() {
        return ApiUrls.receiveCallUrl;
    }

    @Override
    public void doSuccess(ViewResult result, String msg) {
        CallingForAnchorActivity.start22(application);
    }

    @Override
    public void doFail(ViewResult result, String msg) {
        LogUtil.d("来电已结束 " + msg);
        // Clearing the shared current call on failure means a dropped call leaves no P2P record
        // behind for later screens to pick up.
        AppGlobals.currentP2P = null;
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
