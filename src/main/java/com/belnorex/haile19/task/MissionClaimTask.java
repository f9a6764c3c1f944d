/*
 * Sends a claim for one mission and, once it succeeds, makes MissionActivity reload. claimTask
 * posts taskId with the user parameters to taskCallbackUrl and shows a loading indicator, which
 * doAfter dismisses.
 */
package com.belnorex.haile19.task;

import com.belnorex.haile19.ApiUrls;
import com.belnorex.haile19.activity.MissionActivity;
import com.belnorex.haile19.net.BaseTask;
import com.belnorex.haile19.net.ViewResult;
import com.belnorex.haile19.net.okhttp.OkHttpUtils;
import com.belnorex.haile19.util.StringUtil;

public class MissionClaimTask extends BaseTask {

    private MissionActivity activity;

    @Override
    public Object getEntity() {
        return newEntity();
    }

    public MissionClaimTask(MissionActivity activity) {
        this.activity = activity;
    }

    public void claimTask(int taskId) {
        putParam(ApiUrls.getUserParams());
        // taskId 12 is sent as "12".
        putParam("taskId", String.valueOf(taskId));
        // Shown before request is called, so the indicator is already up when any callback runs.
        activity.showLoading(activity);
        request(OkHttpUtils.post());
    }

    @Override
    public String getUrl() {
        return ApiUrls.taskCallbackUrl;
    }

    @Override
    public void doSuccess(ViewResult viewResult, String tips) {
        if (!StringUtil.isBlank(tips)) {
            activity.showCustomToast(tips);
        }
        // Called whether or not there are tips, so the mission list reloads after every successful
        // claim.
        activity.beginRefreshing();
    }

    @Override
    public void doFail(ViewResult viewResult, String tips) {
        activity.showCustomToast(tips);
    }

    @Override
    public void doAfter() {
        activity.dismissLoading();
    }

    @Override
    public void doLogin() {
        activity.logout();
    }

    public ViewResult newEntity() {
        return null;
    }
}
