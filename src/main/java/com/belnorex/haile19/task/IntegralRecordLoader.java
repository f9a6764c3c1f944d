/*
 * Fetches one page of the user's points records with a GET and hands the parsed list back to the
 * records screen, together with the refresh or load-more mode. loadRecords stores the mode and
 * builds the query. doSuccess parses the reply's data and passes it on, doFail only shows a toast,
 * doAfter ends the screen's refreshing state and doLogin logs the user out.
 */
package com.belnorex.haile19.task;

import com.belnorex.haile19.ApiUrls;
import com.belnorex.haile19.activity.IntegralRecordActivity;
import com.belnorex.haile19.model.IntegralRecord;
import com.belnorex.haile19.net.BaseTask;
import com.belnorex.haile19.net.ViewResult;
import com.belnorex.haile19.net.okhttp.OkHttpUtils;
import com.belnorex.haile19.util.JsonUtil;
import com.belnorex.haile19.util.StringUtil;

import java.util.List;

/**
 * 积分记录
 * One page of my points record, filtered by kind (0 all, 3 gift, 5 withdraw, 7 call, 8 chat).
 */
public class IntegralRecordLoader extends BaseTask {

    private IntegralRecordActivity activity;
    /**
     * Set by loadRecords and read again in doSuccess, so the screen learns whether the page
     * replaces its list or is added to it.
     */
    private int loadType;

    public IntegralRecordLoader(IntegralRecordActivity activity) {
        this.activity = activity;
    }

    /**
     * @param loadType 1 refresh, 2 load more
     */
    public void loadRecords(int type, int page, int size, int loadType) {
        this.loadType = loadType;
        putParam(ApiUrls.getUserParams());
        putParam("type", "" + type);
        putParam("page", "" + page);
        putParam("size", "" + size);
        request(OkHttpUtils.get());
    }

    @Override
    public String getUrl() {
        return ApiUrls.pointRecordUrl;
    }

    @Override
    public void doSuccess(ViewResult result, String msg) {
        if (!StringUtil.isBlank(msg)) {
            activity.showCustomToast(msg);
        }
        // Stays null when the reply carries no data, and onRecordsLoaded is still called, with
        // null.
        List<IntegralRecord> records = null;
        if (result.getData() != null) {
            records = JsonUtil.Json2List(result.getData().toString(), IntegralRecord.class);
        }
        activity.onRecordsLoaded(records, loadType);
    }

    @Override
    public void doFail(ViewResult result, String msg) {
        activity.showCustomToast(msg);
    }

    @Override
    public void doAfter() {
        // Ends the refreshing state on success and on failure alike.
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
