/*
 * Sends a request to put a given user onto a numbered seat in a group room for HugUserActivity.
 * hugUser adds the shared user parameters plus groupId, tuid and index, shows the activity's
 * loading indicator and posts to the seat-hold URL. On success any non-blank server message is
 * toasted and the activity is closed; on failure the message is toasted, and doAfter hides the
 * loading indicator.
 */
package com.belnorex.haile19.task;

import com.belnorex.haile19.ApiUrls;
import com.belnorex.haile19.activity.HugUserActivity;
import com.belnorex.haile19.net.BaseTask;
import com.belnorex.haile19.net.ViewResult;
import com.belnorex.haile19.net.okhttp.OkHttpUtils;
import com.belnorex.haile19.util.StringUtil;

/**
 * 抱人上麦
 */
public class HugUserTask extends BaseTask {

    private HugUserActivity activity;

    private int index;

    @Override
    public Object getEntity() {
        return buildEntity();
    }

    public HugUserTask(HugUserActivity activity) {
        this.activity = activity;
    }

    public void hugUser(int groupId, int index, long tuid) {
        this.index = index;

        putParam(ApiUrls.getUserParams());
        putParam("groupId", "" + groupId);
        putParam("tuid", "" + tuid);
        putParam("index", "" + index);
        activity.showLoading(activity);
        request(OkHttpUtils.post());
    }

    @Override
    public String getUrl() {
        return ApiUrls.seatHoldUrl;
    }

    @Override
    public void doSuccess(ViewResult result, String msg) {
        if (!StringUtil.isBlank(msg)) {
            activity.showCustomToast(msg);
        }

        // The activity closes after every successful response, whether or not a message was shown.
        activity.finish();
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

    }

    public ViewResult buildEntity() {
        return null;
    }
}
