/*
 * Requests one page of up to 20 followers of the user tuid, positioned by the ctime cursor, and
 * passes the parsed FanModel with the caller's loadType to the fans screen. loadType is kept in a
 * field between request and doSuccess. doAfter ends the screen's refresh, and a login prompt logs
 * the user out.
 */
package com.belnorex.haile19.task;

import com.belnorex.haile19.ApiUrls;
import com.belnorex.haile19.activity.FansActivity;
import com.belnorex.haile19.model.FanModel;
import com.belnorex.haile19.net.BaseTask;
import com.belnorex.haile19.net.ViewResult;
import com.belnorex.haile19.net.okhttp.OkHttpUtils;
import com.belnorex.haile19.util.JsonUtil;
import com.belnorex.haile19.util.StringUtil;

/**
 * 粉丝列表
 * One page (20) of the users who follow tuid, newest follow first, paged by follow time.
 */
public class FansListTask extends BaseTask {

    private FansActivity activity;
    private int loadType;

    public FansListTask(FansActivity activity) {
        this.activity = activity;
    }

    /**
     * @param ctime    cursor: Long.MAX_VALUE for the newest page, else the ctime of the last row
     * @param loadType 1 refresh, 2 load more
     */
    public void request(long ctime, long tuid, int loadType) {
        this.loadType = loadType;
        putParam(ApiUrls.getUserParams());
        putParam("tuid", "" + tuid);
        // The cursor is sent as decimal text; for example, the first page sends Long.MAX_VALUE as
        // 9223372036854775807.
        putParam("ctime", "" + ctime);
        putParam("size", "20");
        request(OkHttpUtils.get());
    }

    @Override
    public String getUrl() {
        return ApiUrls.followListUrl;
    }

    @Override
    public void doSuccess(ViewResult result, String msg) {
        if (!StringUtil.isBlank(msg)) {
            activity.showCustomToast(msg);
        }
        // Unlike the dynamic list tasks, onFansLoaded is skipped entirely when the reply carries
        // no data, so the screen keeps its current rows.
        if (result.getData() != null) {
            activity.onFansLoaded(JsonUtil.Json2T(result.getData().toString(), FanModel.class), loadType);
        }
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
