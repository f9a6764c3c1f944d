/*
 * Loads one mission list from oneTaskListUrl into MissionActivity. loadMissionBoard posts only the
 * user parameters. doSuccess shows any tips and hands the parsed MissionModel list to
 * showMoreMissions, doFail shows the tips, doAfter calls finishRefresh, and doLogin sends the
 * activity to logout.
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

public class MissionBoardTask extends BaseTask {

    private MissionActivity activity;

    @Override
    public Object getEntity() {
        return newEntity();
    }

    public MissionBoardTask(MissionActivity activity) {
        this.activity = activity;
    }

    public void loadMissionBoard() {
        putParam(ApiUrls.getUserParams());
        request(OkHttpUtils.post());
    }

    @Override
    public String getUrl() {
        return ApiUrls.oneTaskListUrl;
    }

    @Override
    public void doSuccess(ViewResult viewResult, String tips) {
        if (!StringUtil.isBlank(tips)) {
            activity.showCustomToast(tips);
        }
        // Null data skips showMoreMissions; viewResult itself is read without a null check, so it
        // must not be null.
        if (viewResult.getData() != null) {
            // The list is raw, so its element type is fixed only by the MissionModel class passed
            // to Json2List.
            List missions = JsonUtil.Json2List(viewResult.getData().toString(), MissionModel.class);
            activity.showMoreMissions(missions);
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
        // A login-required result logs the user out through the activity.
        activity.logout();
    }

    public ViewResult newEntity() {
        return null;
    }
}
