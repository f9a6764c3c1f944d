/*
 * Posts a hang-up for a userId and chatLogId from any BaseActivity. Success and failure only
 * toast; the actual leaving happens in doAfter, which chooses how to exit by the activity's type.
 */
package com.belnorex.haile19.task.call;

import com.belnorex.haile19.ApiUrls;
import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.activity.p2p.P2PActivity;
import com.belnorex.haile19.net.BaseTask;
import com.belnorex.haile19.net.ViewResult;
import com.belnorex.haile19.net.okhttp.OkHttpUtils;
import com.belnorex.haile19.util.StringUtil;

/**
 * 掛斷電話
 * Ends a call, whichever side and stage: the caller giving up while it rings, the anchor refusing,
 * or either side hanging up during the call. The server tells the other side (a DISCONNECT system
 * message). Whatever the reply, this side then leaves: the ringing screens close, the call screen
 * leaves its voice room (which closes it).
 */
public class ActivityRequestSender extends BaseTask {

    private BaseActivity activity;

    public ActivityRequestSender(BaseActivity activity) {
        this.activity = activity;
    }

    public void hangUp(long userId, long chatLogId) {
        putParam(ApiUrls.getUserParams());
        putParam("userId", "" + userId);
        putParam("chatLogId", "" + chatLogId);
        // No loading indicator is shown, so apart from the toast, the exit in doAfter is the only
        // visible response.
        request(OkHttpUtils.post());
    }

    @Override
    public String getUrl() {
        return ApiUrls.hangUpUrl;
    }

    @Override
    public void doSuccess(ViewResult result, String msg) {
        if (!StringUtil.isBlank(msg)) {
            activity.showCustomToast(msg);
        }
    }

    @Override
    public void doFail(ViewResult result, String msg) {
        activity.showCustomToast(msg);
    }

    @Override
    public void doAfter() {
        // The instanceof test picks the exit: a P2PActivity leaves through its own hangUp(), and
        // every other activity is finished directly. Neither branch depends on whether the server
        // accepted the hang-up.
        if (activity instanceof P2PActivity) {
            ((P2PActivity) activity).hangUp();
        } else {
            activity.finish();
        }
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
