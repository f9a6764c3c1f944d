/*
 * Loads one page of 20 rank entries of a given type with a GET request. The parsed list goes to
 * RankFragment.onListLoaded together with the tab index the caller passed. doAfter ends the
 * fragment's refreshing state, and the activity taken from the fragment is used for toasts.
 */
package com.belnorex.haile19.task;

import com.belnorex.haile19.ApiUrls;
import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.activity.fragment.RankFragment;
import com.belnorex.haile19.model.rank.RankUserModel;
import com.belnorex.haile19.net.BaseTask;
import com.belnorex.haile19.net.ViewResult;
import com.belnorex.haile19.net.okhttp.OkHttpUtils;
import com.belnorex.haile19.util.JsonUtil;
import com.belnorex.haile19.util.StringUtil;

import java.util.List;

public class RankListTask2 extends BaseTask {

    private RankFragment fragment;
    private BaseActivity activity;
    /**
     * Sent back with the list so the fragment can tell which tab it belongs to; each loadRank call
     * overwrites it.
     */
    private int tabIndex;

    public RankListTask2(RankFragment fragment) {
        this.fragment = fragment;
        // Captured once at construction; the fragment has to be attached by then, because
        // getActivity() returns null otherwise.
        activity = (BaseActivity) fragment.getActivity();
    }

    public void loadRank(int page, int type, int tabIndex) {
        this.tabIndex = tabIndex;
        putParam(ApiUrls.getUserParams());
        putParam("page", String.valueOf(page));
        putParam("type", String.valueOf(type));
        // The page size is always 20, whatever the caller needs.
        putParam("size", "20");
        request(OkHttpUtils.get());
    }

    @Override
    public Object getEntity() {
        return defaultResult();
    }

    @Override
    public String getUrl() {
        return ApiUrls.wealthQueryUrl;
    }

    @Override
    public void doSuccess(ViewResult result, String tips) {
        if (!StringUtil.isBlank(tips)) {
            activity.showCustomToast(tips);
        }

        // Without data, onListLoaded is not called and the fragment keeps its current list.
        if (result.getData() != null) {
            List<RankUserModel> list = JsonUtil.Json2List(result.getData().toString(), RankUserModel.class);
            fragment.onListLoaded(list, tabIndex);
        }
    }

    @Override
    public void doFail(ViewResult result, String tips) {
        activity.showCustomToast(tips);
    }

    @Override
    public void doAfter() {
        fragment.finishRefreshing();
    }

    @Override
    public void doLogin() {

    }

    public ViewResult defaultResult() {
        return null;
    }
}
