/*
 * Loads the offline notice settings for the signed-in user and passes them to
 * SettingBroadcastActivity. requestNotice sends only the shared user parameters with GET and shows
 * a loading indicator, which doAfter dismisses. doSuccess parses the data into an
 * OfflineNoticeModel for applyOfflineNotice, and a login failure logs the user out.
 */
package com.belnorex.haile19.task;

import com.belnorex.haile19.ApiUrls;
import com.belnorex.haile19.activity.SettingBroadcastActivity;
import com.belnorex.haile19.model.OfflineNoticeModel;
import com.belnorex.haile19.net.BaseTask;
import com.belnorex.haile19.net.ViewResult;
import com.belnorex.haile19.net.okhttp.OkHttpUtils;
import com.belnorex.haile19.util.JsonUtil;
import com.belnorex.haile19.util.StringUtil;

public class OfflineNoticeTask extends BaseTask {
    private SettingBroadcastActivity activity;

    public OfflineNoticeTask(SettingBroadcastActivity activity) {
        this.activity = activity;
    }

    public void requestNotice() {
        putParam(ApiUrls.getUserParams());
        activity.showLoading(activity);
        request(OkHttpUtils.get());
    }

    @Override
    public String getUrl() {
        return ApiUrls.offLineNoticeQueryUrl;
    }

    @Override
    public void doSuccess(ViewResult viewResult, String msg) {
        if (!StringUtil.isBlank(msg)) {
            activity.showCustomToast(msg);
        }
        // With no data, applyOfflineNotice is not called and only a non-blank message is toasted.
        if (viewResult.getData() != null) {
            OfflineNoticeModel model = JsonUtil.Json2T(viewResult.getData().toString(), OfflineNoticeModel.class);
            activity.applyOfflineNotice(model);
        }
    }

    @Override
    public void doFail(ViewResult viewResult, String msg) {
        // The server message is shown as given, with no blank check.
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
        return emptyResult();
    }

    public ViewResult emptyResult() {
        return null;
    }
}
