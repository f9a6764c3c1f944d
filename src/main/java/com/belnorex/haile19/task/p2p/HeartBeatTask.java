/*
 * Posts one beat for a chatLogId and reports the reply to the call activity either as received,
 * with the parsed HeartBeatModel, or as missed. Counting the misses is left to onHeartBeatMissed;
 * this class only sorts each reply into one of the two calls.
 */
package com.belnorex.haile19.task.p2p;

import com.belnorex.haile19.ApiUrls;
import com.belnorex.haile19.activity.p2p.P2PActivity;
import com.belnorex.haile19.model.p2p.HeartBeatModel;
import com.belnorex.haile19.net.BaseTask;
import com.belnorex.haile19.net.ViewResult;
import com.belnorex.haile19.net.okhttp.OkHttpUtils;
import com.belnorex.haile19.util.JsonUtil;

/**
 * 心跳
 * The caller's beat during a call (every 6 s): the server charges the running minutes and answers
 * with the balance left and whether it covers the next minute. A beat without a good reply counts
 * as missed; two in a row end the call.
 */
public class HeartBeatTask extends BaseTask {

    private P2PActivity activity;

    public HeartBeatTask(P2PActivity activity) {
        this.activity = activity;
    }

    public void sendHeartBeat(long chatLogId) {
        putParam(ApiUrls.getUserParams());
        putParam("chatLogId", "" + chatLogId);
        request(OkHttpUtils.post());
    }

    @Override
    public String getUrl() {
        return ApiUrls.heartUrl;
    }

    @Override
    public void doSuccess(ViewResult result, String msg) {
        HeartBeatModel beat = null;
        if (result.getData() != null) {
            beat = JsonUtil.Json2T(result.getData().toString(), HeartBeatModel.class);
        }
        // A success with no data or with data that does not parse counts as missed, the same as a
        // failed request; for example, an ok reply with empty data calls onHeartBeatMissed.
        if (beat == null) {
            activity.onHeartBeatMissed();
        } else {
            activity.onHeartBeatReceived(beat);
        }
    }

    @Override
    public void doFail(ViewResult result, String msg) {
        activity.onHeartBeatMissed();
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
