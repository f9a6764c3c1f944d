/*
 * Posts a report against one user with a reason and gives feedback through the calling activity. A
 * loading indicator is shown when the request starts and dismissed in doAfter. Success shows only
 * a non-blank server message, and failure shows the message as given.
 */
package com.belnorex.haile19.task;

import com.belnorex.haile19.ApiUrls;
import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.net.BaseTask;
import com.belnorex.haile19.net.ViewResult;
import com.belnorex.haile19.net.okhttp.OkHttpUtils;
import com.belnorex.haile19.util.StringUtil;

public class ReportTask extends BaseTask {
    private BaseActivity activity;

    public ReportTask(BaseActivity activity) {
        this.activity = activity;
    }

    public void requestReport(String reason, long toUserId) {
        putParam(ApiUrls.getUserParams());
        // reason is passed through unchanged; no length or empty check happens here.
        putParam("reason", reason);
        putParam("tuid", String.valueOf(toUserId));
        activity.showLoading(activity);
        request(OkHttpUtils.post());
    }

    @Override
    public String getUrl() {
        return ApiUrls.reportUrl;
    }

    @Override
    public void doSuccess(ViewResult viewResult, String msg) {
        if (!StringUtil.isBlank(msg)) {
            activity.showCustomToast(msg);
        }
    }

    @Override
    public void doFail(ViewResult viewResult, String msg) {
        activity.showCustomToast(msg);
    }

    @Override
    public void doAfter() {
        activity.dismissLoading();
    }

    @Override
    public void doLogin() {

    }

    @Override
    public Object getEntity() {
        return emptyResult();
    }

    public ViewResult emptyResult() {
        return null;
    }
}
