/*
 * Loads a page of up to 20 blocked users with a GET, parses the data into one BlackListModel and
 * passes it to the activity with the type remembered from load. When there is no data, null is
 * passed, so showItems must accept it. Non-blank messages show even on success, doAfter ends the
 * refresh, and a login-required answer logs out.
 */
package com.belnorex.haile19.task;

import com.belnorex.haile19.ApiUrls;
import com.belnorex.haile19.activity.BlackListActivity;
import com.belnorex.haile19.model.BlackListModel;
import com.belnorex.haile19.net.BaseTask;
import com.belnorex.haile19.net.ViewResult;
import com.belnorex.haile19.net.okhttp.OkHttpUtils;
import com.belnorex.haile19.util.JsonUtil;
import com.belnorex.haile19.util.StringUtil;

/**
 * 黑名单列表
 * One page (20) of the users I have blocked, paged by the time they were blocked.
 */
public class BlackListRequest extends BaseTask {

    private BlackListActivity activity;
    /**
     * Example: a refresh calls load(Long.MAX_VALUE, 1); loading more calls load with the last
     * row's ctime and 2, and the same value reaches showItems.
     */
    private int type;

    public BlackListRequest(BlackListActivity activity) {
        this.activity = activity;
    }

    /**
     * @param ctime cursor: Long.MAX_VALUE for the newest page, else the ctime of the last row
     * @param type  1 refresh, 2 load more
     */
    public void load(long ctime, int type) {
        this.type = type;
        putParam(ApiUrls.getUserParams());
        putParam("ctime", "" + ctime);
        putParam("size", "20");
        request(OkHttpUtils.get());
    }

    @Override
    public String getUrl() {
        return ApiUrls.blackListUrl;
    }

    @Override
    public void doSuccess(ViewResult result, String msg) {
        if (!StringUtil.isBlank(msg)) {
            activity.showCustomToast(msg);
        }
        // Stays null when there is no data, and showItems is still called, so the list can show an
        // empty state.
        BlackListModel model = null;
        if (result.getData() != null) {
            model = JsonUtil.Json2T(result.getData().toString(), BlackListModel.class);
        }
        activity.showItems(model, type);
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
