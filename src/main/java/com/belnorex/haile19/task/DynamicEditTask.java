/*
 * Publishes a post whose content the caller has already built into a single param string, showing
 * a loader first. On success the host screen toasts any server message and finishes. On failure it
 * toasts the message, restores the publish button when the host is DynamicEditActivity, and hides
 * the loader itself, since doAfter is empty here.
 */
package com.belnorex.haile19.task;

import com.belnorex.haile19.ApiUrls;
import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.activity.DynamicEditActivity;
import com.belnorex.haile19.net.BaseTask;
import com.belnorex.haile19.net.ViewResult;
import com.belnorex.haile19.net.okhttp.OkHttpUtils;
import com.belnorex.haile19.util.StringUtil;

/**
 * 发布动态
 * Posts a new dynamic (picture and text, voice or video) as JSON and closes the posting screen.
 */
public class DynamicEditTask extends BaseTask {

    private BaseActivity activity;

    @Override
    public Object getEntity() {
        //数据
        return this.getResult();
    }

    public DynamicEditTask(BaseActivity activity) {
        this.activity = activity;
    }

    public void submitDynamic(String param) {
        activity.showLoading(activity);
        this.putParam(ApiUrls.getUserParams());
        this.putParam("param", param);
        this.request(OkHttpUtils.post());
    }

    @Override
    public String getUrl() {
        return ApiUrls.dynamicAddUrl;
    }

    @Override
    public void doSuccess(ViewResult aResult, String aMsg) {
        if (!StringUtil.isBlank(aMsg)) {
            activity.showCustomToast(aMsg);
        }
        // The success path leaves through finish() and does not call dismissLoading. Only the
        // failure path hides the loader.
        activity.finish();
    }

    @Override
    public void doFail(ViewResult aResult, String aMsg) {
        activity.showCustomToast(aMsg);
        // Only the edit screen has a publish button to restore. Other hosts skip this step.
        if (activity instanceof DynamicEditActivity) {
            ((DynamicEditActivity) activity).restorePublishButton();
        }
        activity.dismissLoading();
    }

    @Override
    public void doAfter() {
    }

    @Override
    public void doLogin() {

    }

    public ViewResult getResult() {
        return null;
    }
}
