/*
 * Posts a group id and a fixed id parameter to multiPropUseUrl while a loading indicator is shown.
 * A successful reply only produces a toast with its tips. doAfter hides the loading indicator and
 * doLogin logs the user out.
 */
package com.belnorex.haile19.task;

import com.belnorex.haile19.ApiUrls;
import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.net.BaseTask;
import com.belnorex.haile19.net.ViewResult;
import com.belnorex.haile19.net.okhttp.OkHttpUtils;
import com.belnorex.haile19.util.StringUtil;

public class GroupRequestTask extends BaseTask {

    private BaseActivity activity;

    public GroupRequestTask(BaseActivity activity) {
        this.activity = activity;
    }


    public void sendGroupRequest(long groupId) {
        // The loading shown here is hidden only in doAfter; neither doSuccess nor doFail hides it.
        activity.showLoading(activity);
        putParam(ApiUrls.getUserParams());
        putParam("groupId", "" + groupId);
        // This value is the same on every call; only groupId changes between requests.
        putParam("id", "2");
        request(OkHttpUtils.post());
    }

    @Override
    public Object getEntity() {
        return defaultResult();
    }

    @Override
    public String getUrl() {
        return ApiUrls.multiPropUseUrl;
    }

    @Override
    public void doSuccess(ViewResult result, String tips) {
        if (!StringUtil.isBlank(tips)) {
            activity.showCustomToast(tips);
        }
    }

    @Override
    public void doFail(ViewResult result, String tips) {
        activity.showCustomToast(tips);
    }


    @Override
    public void doAfter() {
        // The only place in this task that hides the loading indicator.
        activity.dismissLoading();
    }

    @Override
    public void doLogin() {
        activity.logout();
    }

    public ViewResult defaultResult() {
        return null;
    }
}
