/*
 * Posts the anchor's answer for one chatLogId while showing a loading indicator. On success it
 * toasts any server text and then calls the activity's onConnected. A failure only toasts and
 * leaves the ringing screen as it is. doAfter closes the loading that accept() opened.
 */
package com.belnorex.haile19.task.call;

import com.belnorex.haile19.ApiUrls;
import com.belnorex.haile19.activity.p2p.CallingForAnchorActivity;
import com.belnorex.haile19.net.BaseTask;
import com.belnorex.haile19.net.ViewResult;
import com.belnorex.haile19.net.okhttp.OkHttpUtils;
import com.belnorex.haile19.util.StringUtil;

/**
 * 接通電話
 * The anchor answers the ringing call. The server tells the caller (a CONNECT system message);
 * the anchor enters the call's voice room as its host.
 */
public class AcceptCallRequest extends BaseTask {

    private CallingForAnchorActivity activity;

    public AcceptCallRequest(CallingForAnchorActivity activity) {
        this.activity = activity;
    }

    public void accept(long chatLogId) {
        putParam(ApiUrls.getUserParams());
        putParam("chatLogId", "" + chatLogId);
        activity.showLoading(activity);
        request(OkHttpUtils.post());
    }

    @Override
    public String getUrl() {
        return ApiUrls.acceptUrl;
    }

    @Override
    public void doSuccess(ViewResult result, String msg) {
        if (!StringUtil.isBlank(msg)) {
            activity.showCustomToast(msg);
        }
        // onConnected runs only on success and after the toast, so a refused or failed answer
        // never enters the call.
        activity.onConnected();
    }

    @Override
    public void doFail(ViewResult result, String msg) {
        activity.showCustomToast(msg);
    }

    @Override
    public void doAfter() {
        activity.dismissLoading();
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
