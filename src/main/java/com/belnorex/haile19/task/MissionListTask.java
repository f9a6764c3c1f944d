/*
 * Loads the daily mission list from dailyListUrl into MissionActivity. loadMissions posts just the
 * user parameters. On success the data is parsed into MissionModel items and passed to
 * showNewMissions; failures show the tips, doAfter calls finishRefresh, and doLogin logs out.
 */
package com.belnorex.haile19.task;

import com.belnorex.haile19.ApiUrls;
import com.belnorex.haile19.activity.MissionActivity;
import com.belnorex.haile19.model.MissionModel;
import com.belnorex.haile19.net.BaseTask;
import com.belnorex.haile19.net.ViewResult;
import com.belnorex.haile19.net.okhttp.OkHttpUtils;
import com.belnorex.haile19.util.JsonUtil;
import com.belnorex.haile19.util.StringUtil;

import java.util.List;

public class MissionListTask extends BaseTask {

    private MissionActivity activity;

    @Override
    public Object getEntity() {
        return newEntity();
    }

    public MissionListTask(MissionActivity activity) {
        this.activity = activity;
    }

    public void loadMissions() {
        putParam(ApiUrls.getUserParams());
        request(OkHttpUtils.post());
    }

    @Override
    public String getUrl() {
        return ApiUrls.dailyListUrl;
    }

    @Override
    public void doSuccess(ViewResult viewResult, String tips) {
        if (!StringUtil.isBlank(tips)) {
            activity.showCustomToast(tips);
        }
        // Null data skips showNewMissions; viewResult is read without a null check, so it must be
        // non-null.
        if (viewResult.getData() != null) {
            List missions = JsonUtil.Json2List(viewResult.getData().toString(), MissionModel.class);
            // This task calls showNewMissions, while MissionBoardTask calls showMoreMissions on
            // the same activity, so the two lists reach different methods.
            activity.showNewMissions(missions);
        }
    }

    @Override
    public void doFail(ViewResult viewResult, String tips) {
        activity.showCustomToast(tips);
    }

    @Override
    public void doAfter() {
        activity.finishRefresh();
    }

    @Override
    public void doLogin() {
        activity.logout();
    }

    public ViewResult newEntity() {
        return null;
    }
}
