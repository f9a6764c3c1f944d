/*
 * Loads one page of up to 20 followed users with a GET and hands it to the fragment. The reply's
 * listType chooses the view: suggested users go to the follow grid, anything else to the list,
 * together with the refresh type remembered from the call. Missing data still reaches
 * showAttendList as null. doAfter ends the fragment's refresh, and a login-required answer logs
 * out.
 */
package com.belnorex.haile19.task;

import com.belnorex.haile19.ApiUrls;
import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.activity.fragment.TabAttendFragment;
import com.belnorex.haile19.model.UserModel;
import com.belnorex.haile19.net.BaseTask;
import com.belnorex.haile19.net.ViewResult;
import com.belnorex.haile19.net.okhttp.OkHttpUtils;
import com.belnorex.haile19.util.JsonUtil;
import com.belnorex.haile19.util.StringUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * 关注的主播
 * One page of the users I follow, paged by follow time. When I follow nobody the server answers
 * with suggested users instead, which the fragment shows in its one-tap follow grid.
 */
public class AttendListRequest extends BaseTask {

    /**
     * listType of a reply holding suggested users to follow; 1 means the users I follow.
     */
    private static final int TYPE_SUGGESTED = 2;

    private TabAttendFragment fragment;
    private BaseActivity activity;
    /**
     * Stored when the request is made, so doSuccess can hand it back to the fragment with the rows
     * of the same page.
     */
    private int refreshType;

    public AttendListRequest(TabAttendFragment fragment) {
        this.fragment = fragment;
        // Taken once, at construction, and cast to BaseActivity, so the fragment must be attached
        // to one by then.
        this.activity = (BaseActivity) fragment.getActivity();
    }

    /**
     * @param ctime       cursor: Long.MAX_VALUE for the newest page, else the ctime of the last row
     * @param refreshType 1 refresh, 2 load more
     */
    public void loadAttendList(long ctime, int refreshType) {
        this.refreshType = refreshType;
        putParam(ApiUrls.getUserParams());
        putParam("ctime", "" + ctime);
        // The page size is fixed at 20 rows.
        putParam("size", "20");
        request(OkHttpUtils.get());
    }

    @Override
    public String getUrl() {
        return ApiUrls.recommendFollowListUrl;
    }

    @Override
    public void doSuccess(ViewResult result, String msg) throws JSONException {
        if (!StringUtil.isBlank(msg)) {
            // A non-blank server message is shown even on success.
            activity.showCustomToast(msg);
        }
        if (result.getData() == null) {
            fragment.showAttendList(null, refreshType);
            return;
        }
        JSONObject json = new JSONObject(result.getData().toString());
        JSONArray items = json.optJSONArray("items");
        // A missing items array becomes an empty list, not null.
        List<UserModel> users = JsonUtil.Json2List(items == null ? "[]" : items.toString(), UserModel.class);
        // optInt gives 0 when listType is absent, so only an explicit 2 opens the grid; 1 or no
        // listType goes to the list.
        if (json.optInt("listType") == TYPE_SUGGESTED) {
            fragment.showAttendGrid(users);
        } else {
            fragment.showAttendList(users, refreshType);
        }
    }

    @Override
    public void doFail(ViewResult result, String msg) {
        activity.showCustomToast(msg);
    }

    @Override
    public void doAfter() {
        // Ends the pull-to-refresh state, whatever the outcome, so the spinner does not stay up.
        fragment.finishRefresh();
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
