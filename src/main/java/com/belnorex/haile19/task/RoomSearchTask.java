/*
 * Sends the typed keyword as a GET room search and passes the parsed list to the search screen
 * while a loading dialog is up. search opens the dialog and doSuccess turns the data into rooms
 * for showResults. doFail shows a toast, and doAfter closes the dialog in either case.
 */
package com.belnorex.haile19.task;

import com.belnorex.haile19.ApiUrls;
import com.belnorex.haile19.activity.SearchActivity;
import com.belnorex.haile19.model.room.RoomModel;
import com.belnorex.haile19.net.BaseTask;
import com.belnorex.haile19.net.ViewResult;
import com.belnorex.haile19.net.okhttp.OkHttpUtils;
import com.belnorex.haile19.util.JsonUtil;
import com.belnorex.haile19.util.StringUtil;

import java.util.List;

/**
 * 搜索群
 * Finds rooms by the typed room number.
 */
public class RoomSearchTask extends BaseTask {

    private SearchActivity activity;

    public RoomSearchTask(SearchActivity activity) {
        this.activity = activity;
    }

    public void search(String keyword) {
        putParam(ApiUrls.getUserParams());
        // The keyword is sent exactly as given; nothing here trims it or checks it for blanks.
        putParam("keyword", keyword);
        activity.showLoading(activity);
        request(OkHttpUtils.get());
    }

    @Override
    public String getUrl() {
        return ApiUrls.groupSearchUrl;
    }

    @Override
    public void doSuccess(ViewResult result, String msg) {
        if (!StringUtil.isBlank(msg)) {
            activity.showCustomToast(msg);
        }
        // Null when the reply has no data; showResults is still called, with null.
        List<RoomModel> rooms = null;
        if (result.getData() != null) {
            rooms = JsonUtil.Json2List(result.getData().toString(), RoomModel.class);
        }
        activity.showResults(rooms);
    }

    @Override
    public void doFail(ViewResult result, String msg) {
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
        return null;
    }
}
