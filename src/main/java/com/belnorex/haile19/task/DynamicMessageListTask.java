/*
 * Loads one page of up to 20 like and comment notices on a user's dynamics and passes the parsed
 * page to the message screen with the caller's load way. The loadWay field carries that choice
 * from request to doSuccess. doAfter ends the screen's refresh, and a login prompt logs the user
 * out.
 */
package com.belnorex.haile19.task;

import com.belnorex.haile19.ApiUrls;
import com.belnorex.haile19.activity.DynamicMessageActivity;
import com.belnorex.haile19.model.dynamic.DynamicMessageListModel;
import com.belnorex.haile19.net.BaseTask;
import com.belnorex.haile19.net.ViewResult;
import com.belnorex.haile19.net.okhttp.OkHttpUtils;
import com.belnorex.haile19.util.JsonUtil;
import com.belnorex.haile19.util.StringUtil;

/**
 * 动态消息
 * One page (20) of the likes and comments on my dynamics.
 */
public class DynamicMessageListTask extends BaseTask {

    private DynamicMessageActivity activity;
    /**
     * Set in request and read back in doSuccess, so each instance should serve one request at a
     * time.
     */
    private int loadWay;

    public DynamicMessageListTask(DynamicMessageActivity activity) {
        this.activity = activity;
    }

    /**
     * @param loadWay 1 refresh, 2 load more; handed back with the page
     */
    public void request(long userId, int page, int loadWay) {
        this.loadWay = loadWay;
        putParam(ApiUrls.getUserParams());
        putParam("userId", "" + userId);
        putParam("page", "" + page);
        // Twice the page size of 10 used by the dynamic feed tasks.
        putParam("size", "20");
        request(OkHttpUtils.get());
    }

    @Override
    public String getUrl() {
        return ApiUrls.dynamicMessageListUrl;
    }

    @Override
    public void doSuccess(ViewResult result, String msg) {
        if (!StringUtil.isBlank(msg)) {
            activity.showCustomToast(msg);
        }
        // As in the feed tasks, a reply without data still reaches onListLoaded, with a null page
        // and the stored loadWay.
        DynamicMessageListModel listModel = null;
        if (result.getData() != null) {
            listModel = JsonUtil.Json2T(result.getData().toString(), DynamicMessageListModel.class);
        }
        activity.onListLoaded(listModel, loadWay);
    }

    @Override
    public void doFail(ViewResult result, String msg) {
        activity.showCustomToast(msg);
    }

    @Override
    public void doAfter() {
        activity.endRefresh();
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
