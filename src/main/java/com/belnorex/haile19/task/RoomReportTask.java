/*
 * Reports a room. reportRoom posts the user parameters, groupId and reason to the report URL while
 * a loading indicator shows. On success any non-blank server message is toasted, followed by a
 * fixed confirmation toast, so two toasts can appear. Failures toast the message, and doAfter
 * hides the indicator.
 */
package com.belnorex.haile19.task;

import com.belnorex.haile19.ApiUrls;
import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.net.BaseTask;
import com.belnorex.haile19.net.ViewResult;
import com.belnorex.haile19.net.okhttp.OkHttpUtils;
import com.belnorex.haile19.util.StringUtil;

/**
 * 投诉房间
 */
public class RoomReportTask extends BaseTask {

    private BaseActivity activity;

    @Override
    public Object getEntity() {
        return buildEntity();
    }

    public RoomReportTask(BaseActivity activity) {
        this.activity = activity;
    }

    public void reportRoom(int groupId, String reason) {

        putParam(ApiUrls.getUserParams());
        putParam("groupId", "" + groupId);
        // A null reason is sent as the text "null" because of the string concatenation.
        putParam("reason", "" + reason);

        activity.showLoading(activity);
        request(OkHttpUtils.post());
    }

    @Override
    public String getUrl() {
        return ApiUrls.groupReportUrl;
    }

    @Override
    public void doSuccess(ViewResult result, String msg) {
        if (!StringUtil.isBlank(msg)) {
            activity.showCustomToast(msg);
        }
        activity.showCustomToast("举报成功");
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
