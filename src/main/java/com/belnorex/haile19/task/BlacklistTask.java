/*
 * Sends a block or unblock request about another user for the screen that created it, and reports
 * the outcome on that screen. submitBlack adds the shared user parameters, the target id and the
 * flag, shows a loading indicator and posts. The BaseTask callbacks then toast any server message,
 * reload the list when the host is the blacklist screen, and hide the loader in doAfter.
 */
package com.belnorex.haile19.task;

import com.belnorex.haile19.ApiUrls;
import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.activity.BlackListActivity;
import com.belnorex.haile19.net.BaseTask;
import com.belnorex.haile19.net.ViewResult;
import com.belnorex.haile19.net.okhttp.OkHttpUtils;
import com.belnorex.haile19.util.StringUtil;

/**
 * 黑名单操作
 */
public class BlacklistTask extends BaseTask {

    private BaseActivity activity;

    @Override
    public Object getEntity() {
        //数据
        return this.getResult();
    }

    public BlacklistTask(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Both the target id and the black flag are sent as their decimal strings. The meaning of each
     * flag value is left to the server.
     */
    public void submitBlack(long tuid, int black) {
        this.putParam(ApiUrls.getUserParams());
        this.putParam("tuid", String.valueOf(tuid));
        this.putParam("black", String.valueOf(black));
        activity.showLoading(activity);
        this.request(OkHttpUtils.post());
    }

    @Override
    public String getUrl() {
        return ApiUrls.blackOperateUrl;
    }

    @Override
    public void doSuccess(ViewResult aResult, String aMsg) {
        if (!StringUtil.isBlank(aMsg)) {
            activity.showCustomToast(aMsg);
        }

        // Only the blacklist screen has a list to reload. Any other host gets the toast and
        // nothing else.
        if (activity instanceof BlackListActivity) {
            ((BlackListActivity) activity).beginRefreshing();
        }
    }

    @Override
    public void doFail(ViewResult aResult, String aMsg) {
        activity.showCustomToast(aMsg);
    }

    @Override
    public void doAfter() {
        activity.dismissLoading();
    }

    @Override
    public void doLogin() {

    }

    /**
     * Returns null, so getEntity also yields null for this task.
     */
    public ViewResult getResult() {
        return null;
    }
}
