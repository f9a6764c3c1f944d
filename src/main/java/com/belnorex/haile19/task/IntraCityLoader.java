/*
 * Fetches one page of nearby users for the city screen, filtered by sex, and returns the parsed
 * list with the refresh or load-more mode. loadUsers records the mode and sends a fixed page size
 * together with the device position, which it reads from MCApplication at the moment of the call.
 * doSuccess parses the data, doFail shows a toast and doAfter ends the screen's refreshing state.
 */
package com.belnorex.haile19.task;

import com.belnorex.haile19.ApiUrls;
import com.belnorex.haile19.MCApplication;
import com.belnorex.haile19.activity.IntraCityActivity;
import com.belnorex.haile19.model.IntraCityModel;
import com.belnorex.haile19.net.BaseTask;
import com.belnorex.haile19.net.ViewResult;
import com.belnorex.haile19.net.okhttp.OkHttpUtils;
import com.belnorex.haile19.util.JsonUtil;
import com.belnorex.haile19.util.StringUtil;

import java.util.List;

/**
 * 附近用户列表
 * One page of people near the device's position. The screen keeps one loader for every request,
 * so each call overwrites the previous values of the same keys.
 */
public class IntraCityLoader extends BaseTask {

    private IntraCityActivity activity;
    /**
     * Holds the mode of the latest loadUsers call until its reply reaches doSuccess.
     */
    private int loadType;

    public IntraCityLoader(IntraCityActivity activity) {
        this.activity = activity;
    }

    /**
     * @param sex      0 all, 1 men, 2 women
     * @param loadType 1 refresh, 2 load more
     */
    public void loadUsers(int sex, int page, int loadType) {
        this.loadType = loadType;
        putParam(ApiUrls.getUserParams());
        putParam("sex", "" + sex);
        putParam("page", "" + page);
        // The page size is fixed at 20, so page 2 covers the 21st to 40th users.
        putParam("size", "20");
        // posX goes out as longitude and posY as latitude. If the position moves between pages,
        // the later pages are requested with the new point.
        putParam("lon", "" + MCApplication.posX);
        putParam("lat", "" + MCApplication.posY);
        request(OkHttpUtils.get());
    }

    @Override
    public String getUrl() {
        return ApiUrls.nearUserListUrl;
    }

    @Override
    public void doSuccess(ViewResult result, String msg) {
        if (!StringUtil.isBlank(msg)) {
            activity.showCustomToast(msg);
        }
        // Null when the reply has no data; onUsersLoaded is called either way.
        List<IntraCityModel> users = null;
        if (result.getData() != null) {
            users = JsonUtil.Json2List(result.getData().toString(), IntraCityModel.class);
        }
        activity.onUsersLoaded(users, loadType);
    }

    @Override
    public void doFail(ViewResult result, String msg) {
        activity.showCustomToast(msg);
    }

    @Override
    public void doAfter() {
        activity.endRefreshing();
    }

    @Override
    public void doLogin() {
        activity.logout();
    }

    @Override
    public Object getEntity() {
        return null;
    }
}
