/*
 * Loads one page of twenty users for the chosen tab with a GET and gives the parsed list to the
 * fragment with the page number that was asked for. The page is stored when load() runs because
 * the reply does not carry it back. doAfter ends the fragment's load-more state.
 */
package com.belnorex.haile19.task;

import com.belnorex.haile19.ApiUrls;
import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.activity.fragment.TabMainFragment;
import com.belnorex.haile19.model.UserModel;
import com.belnorex.haile19.net.BaseTask;
import com.belnorex.haile19.net.ViewResult;
import com.belnorex.haile19.net.okhttp.OkHttpUtils;
import com.belnorex.haile19.util.JsonUtil;
import com.belnorex.haile19.util.StringUtil;

import java.util.List;

/**
 * 首页推荐/最新用户列表
 * One page of the home tab's user list; tabType 1 is 推荐 and 2 is 最新.
 */
public class UserListTask extends BaseTask {

    private TabMainFragment fragment;
    private BaseActivity activity;
    /**
     * Set by load() before the request and read in doSuccess, so a second load() on the same
     * instance overwrites it before the first reply arrives.
     */
    private int page;

    public UserListTask(TabMainFragment fragment) {
        this.fragment = fragment;
        this.activity = (BaseActivity) fragment.getActivity();
    }

    /**
     * @param loadType 1 refresh, 2 load more; the fragment tells them apart by page
     */
    public void load(int tabType, int page, int loadType) {
        this.page = page;
        putParam(ApiUrls.getUserParams());
        putParam("type", "" + tabType);
        putParam("page", "" + page);
        putParam("size", "20");
        request(OkHttpUtils.get());
    }

    @Override
    public String getUrl() {
        return ApiUrls.chatRecommendUrl;
    }

    @Override
    public void doSuccess(ViewResult result, String msg) {
        if (!StringUtil.isBlank(msg)) {
            activity.showCustomToast(msg);
        }
        // users stays null when the reply has no data or the data does not parse as a list;
        // onUsersLoaded still runs and receives null.
        List<UserModel> users = null;
        if (result.getData() != null) {
            users = JsonUtil.Json2List(result.getData().toString(), UserModel.class);
        }
        fragment.onUsersLoaded(users, page);
    }

    @Override
    public void doFail(ViewResult result, String msg) {
        activity.showCustomToast(msg);
    }

    @Override
    public void doAfter() {
        fragment.endLoadMore();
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
