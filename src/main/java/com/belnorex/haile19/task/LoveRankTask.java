/*
 * Loads guard rank data for a target user and shows it on LoveRankActivity. loadGuardRank sends
 * tuid with the user parameters to defendersUrl. doSuccess shows any tips, parses the data as one
 * GuardRankModel and passes it to showRankList; doFail shows the tips, and doAfter ends the
 * activity's refresh.
 */
package com.belnorex.haile19.task;

import com.belnorex.haile19.ApiUrls;
import com.belnorex.haile19.activity.LoveRankActivity;
import com.belnorex.haile19.model.GuardRankModel;
import com.belnorex.haile19.net.BaseTask;
import com.belnorex.haile19.net.ViewResult;
import com.belnorex.haile19.net.okhttp.OkHttpUtils;
import com.belnorex.haile19.util.JsonUtil;
import com.belnorex.haile19.util.StringUtil;

public class LoveRankTask extends BaseTask {

    private LoveRankActivity activity;

    @Override
    public Object getEntity() {
        return newEntity();
    }

    public LoveRankTask(LoveRankActivity activity) {
        this.activity = activity;
    }

    /**
     * Sent as a GET, not a post, along with the user parameters.
     */
    public void loadGuardRank(long tuid) {
        putParam(ApiUrls.getUserParams());
        // Concatenation turns tuid 123 into "123".
        putParam("tuid", tuid + "");
        request(OkHttpUtils.get());
    }

    @Override
    public String getUrl() {
        return ApiUrls.defendersUrl;//守卫排行信息
    }

    @Override
    public void doSuccess(ViewResult viewResult, String tips) {
        if (!StringUtil.isBlank(tips)) {
            activity.showCustomToast(tips);
        }
        // viewResult is read without a null check, so it must be non-null; when its data is null,
        // showRankList is not called.
        if (viewResult.getData() != null) {
            GuardRankModel model = JsonUtil.Json2T(viewResult.getData().toString(), GuardRankModel.class);
            activity.showRankList(model);
        }
    }

    @Override
    public void doFail(ViewResult viewResult, String tips) {
        activity.showCustomToast(tips);
    }

    @Override
    public void doAfter() {
        activity.endRefreshing();
    }

    /**
     * Left empty, so a login-required result does nothing in this task.
     */
    @Override
    public void doLogin() {
    }

    public ViewResult newEntity() {
        return null;
    }
}
