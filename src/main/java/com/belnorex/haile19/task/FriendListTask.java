/*
 * Asks for one page of up to 20 of tuid's friends, positioned by the ctime cursor, and gives the
 * parsed FriendModel with the caller's type to the friend screen. type travels from request to
 * doSuccess in a field. doAfter ends the screen's refresh, and a login prompt logs the user out.
 */
package com.belnorex.haile19.task;

import com.belnorex.haile19.ApiUrls;
import com.belnorex.haile19.activity.FriendActivity;
import com.belnorex.haile19.model.FriendModel;
import com.belnorex.haile19.net.BaseTask;
import com.belnorex.haile19.net.ViewResult;
import com.belnorex.haile19.net.okhttp.OkHttpUtils;
import com.belnorex.haile19.util.JsonUtil;
import com.belnorex.haile19.util.StringUtil;

/**
 * 获取好友列表
 * One page (20) of tuid's friends (users who follow each other), paged by the time they became
 * friends.
 */
public class FriendListTask extends BaseTask {

    private FriendActivity activity;
    private int type;

    public FriendListTask(FriendActivity activity) {
        this.activity = activity;
    }

    /**
     * @param ctime cursor: Long.MAX_VALUE for the newest page, else the ctime of the last row
     * @param type  1 refresh, 2 load more
     */
    public void request(long ctime, long tuid, int type) {
        this.type = type;
        putParam(ApiUrls.getUserParams());
        putParam("tuid", "" + tuid);
        // For a next page the caller sends the ctime of the last row it holds; for example, a last
        // row with ctime 5000 goes out as ctime=5000.
        putParam("ctime", "" + ctime);
        putParam("size", "20");
        request(OkHttpUtils.get());
    }

    @Override
    public String getUrl() {
        return ApiUrls.friendListUrl;
    }

    @Override
    public void doSuccess(ViewResult result, String msg) {
        if (!StringUtil.isBlank(msg)) {
            activity.showCustomToast(msg);
        }
        // showFriends runs only when data is present, so a reply without data leaves the current
        // list as it was.
        if (result.getData() != null) {
            activity.showFriends(JsonUtil.Json2T(result.getData().toString(), FriendModel.class), type);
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
