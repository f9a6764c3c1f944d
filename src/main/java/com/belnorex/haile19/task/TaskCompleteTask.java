/*
 * Reports a completed task by id and updates whichever screen asked. completeTask posts taskId
 * with the user parameters to taskReceiveUrl and shows a loading indicator that doAfter dismisses.
 * On success MainActivity closes its sign-in dialog, MissionActivity reloads, and any other
 * BaseActivity only shows the tips.
 */
package com.belnorex.haile19.task;

import com.belnorex.haile19.ApiUrls;
import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.activity.MainActivity;
import com.belnorex.haile19.activity.MissionActivity;
import com.belnorex.haile19.net.BaseTask;
import com.belnorex.haile19.net.ViewResult;
import com.belnorex.haile19.net.okhttp.OkHttpUtils;
import com.belnorex.haile19.util.StringUtil;

public class TaskCompleteTask extends BaseTask {

    private BaseActivity activity;

    @Override
    public Object getEntity() {
        return newEntity();
    }

    public TaskCompleteTask(BaseActivity activity) {
        this.activity = activity;
    }

    public void completeTask(int taskId) {
        putParam(ApiUrls.getUserParams());
        // taskId 3 is sent as "3".
        putParam("taskId", String.valueOf(taskId));
        activity.showLoading(activity);
        request(OkHttpUtils.post());
    }

    @Override
    public String getUrl() {
        return ApiUrls.taskReceiveUrl;
    }

    @Override
    public void doSuccess(ViewResult viewResult, String tips) {
        if (!StringUtil.isBlank(tips)) {
            activity.showCustomToast(tips);
        }
        // The two instanceof checks are independent, so each activity type gets only its own
        // reaction.
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).dismissSignInDialog();
        }
        if (activity instanceof MissionActivity) {
            ((MissionActivity) activity).beginRefreshing();
        }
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
