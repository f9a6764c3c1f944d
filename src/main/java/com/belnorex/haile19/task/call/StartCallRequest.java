/*
 * Posts a call from one user to another, along with where it was started. The reply leads to one
 * of two activity calls: onCallSent with the raw data and its chatLogId, or onCallEnded with the
 * message and false. A failure and a success without data both end the attempt the same way.
 */
package com.belnorex.haile19.task.call;

import com.belnorex.haile19.ApiUrls;
import com.belnorex.haile19.activity.p2p.CallingForCustomerActivity;
import com.belnorex.haile19.net.BaseTask;
import com.belnorex.haile19.net.ViewResult;
import com.belnorex.haile19.net.okhttp.OkHttpUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 撥打電話
 * Places a paid voice call. The server rings the anchor (a CALL system message) and answers with
 * the call's chatLogId; a refusal (busy, no balance, ...) comes back as the failure text.
 */
public class StartCallRequest extends BaseTask {

    private CallingForCustomerActivity activity;

    public StartCallRequest(CallingForCustomerActivity activity) {
        this.activity = activity;
    }

    /**
     * @param callType where the call was placed from (1 home, 2 dynamic, 3 chat, 4 records,
     *                 5 matching, 6 invite, 7 profile)
     */
    public void start(long fromUserId, long toUserId, int callType) {
        putParam(ApiUrls.getUserParams());
        putParam("fromUserId", "" + fromUserId);
        putParam("toUserId", "" + toUserId);
        putParam("callType", "" + callType);
        request(OkHttpUtils.post());
    }

    @Override
    public String getUrl() {
        return ApiUrls.callMasterUrl;
    }

    /**
     * data: {chatLogId, ...} (the call, as a P2PModel).
     */
    @Override
    public void doSuccess(ViewResult result, String msg) throws JSONException {
        if (result.getData() == null) {
            // A null message becomes the empty string, so onCallEnded never receives null; for
            // example, null data with a null msg calls onCallEnded("", false).
            activity.onCallEnded(msg == null ? "" : msg, false);
            return;
        }
        String data = result.getData().toString();
        // new JSONObject throws JSONException when data is not an object, and getLong throws when
        // chatLogId is missing or not a number; either way the exception leaves doSuccess before
        // onCallSent runs.
        activity.onCallSent(data, new JSONObject(data).getLong("chatLogId"));
    }

    @Override
    public void doFail(ViewResult result, String msg) {
        activity.onCallEnded(msg == null ? "" : msg, false);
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
