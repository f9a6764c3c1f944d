/*
 * Pulls one page of up to 10 dynamics from the all-dynamics endpoint for the newer feed fragment
 * and hands the parsed page back with the caller's refreshType. The type is stored in load and
 * read back in doSuccess, and doAfter calls finishRefreshing on the fragment. Toasts and logout go
 * through the fragment's activity, captured when the task is built.
 */
package com.belnorex.haile19.task;

import com.belnorex.haile19.ApiUrls;
import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.activity.fragment.NewDynamicFragment;
import com.belnorex.haile19.model.dynamic.DynamicListModel;
import com.belnorex.haile19.net.BaseTask;
import com.belnorex.haile19.net.ViewResult;
import com.belnorex.haile19.net.okhttp.OkHttpUtils;
import com.belnorex.haile19.util.JsonUtil;
import com.belnorex.haile19.util.StringUtil;

/**
 * 全部动态列表
 * One page (10) of the newest dynamics of everyone: the feed's list type 3, its first list, which
 * the title popup calls 最新.
 */
public class FollowDynamicListTask extends BaseTask {

    private NewDynamicFragment fragment;
    private BaseActivity activity;
    /**
     * Kept between load and doSuccess, so a reused instance would report the type of its most
     * recent load.
     */
    private int refreshType;

    public FollowDynamicListTask(NewDynamicFragment fragment) {
        this.fragment = fragment;
        // Captured once here, so the task must be built while the fragment is attached to its
        // activity.
        this.activity = (BaseActivity) fragment.getActivity();
    }

    /**
     * @param refreshType 1 replaces the list, 2 appends; handed back with the page
     */
    public void load(int page, int refreshType) {
        this.refreshType = refreshType;
        putParam(ApiUrls.getUserParams());
        putParam("page", "" + page);
        putParam("size", "10");
        request(OkHttpUtils.get());
    }

    @Override
    public String getUrl() {
        return ApiUrls.allDynamicsUrl;
    }

    @Override
    public void doSuccess(ViewResult result, String msg) {
        if (!StringUtil.isBlank(msg)) {
            activity.showCustomToast(msg);
        }
        // With no data the fragment still gets a null page, for example onListLoaded(null, 2)
        // after an empty append reply.
        DynamicListModel listModel = null;
        if (result.getData() != null) {
            listModel = JsonUtil.Json2T(result.getData().toString(), DynamicListModel.class);
        }
        fragment.onListLoaded(listModel, refreshType);
    }

    @Override
    public void doFail(ViewResult result, String msg) {
        activity.showCustomToast(msg);
    }

    @Override
    public void doAfter() {
        fragment.finishRefreshing();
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
