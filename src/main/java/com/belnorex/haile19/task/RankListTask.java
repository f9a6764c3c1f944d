/*
 * Loads one page of a ranking list for RankFragment and ends its refresh state. requestRank sends
 * page, type and a fixed page size of 20 with GET. rankType is not sent; it is kept and handed
 * back with the parsed list, so the fragment can tell which list the rows belong to. No loading
 * indicator is used, and doAfter only calls finishRefreshing.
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

public class RankListTask extends BaseTask {

    private BaseActivity activity;
    private RankFragment fragment;
    /**
     * Local tag for the request, echoed to onListLoaded; the server-side type is the separate type
     * argument.
     */
    private int rankType;

    public RankListTask(RankFragment fragment) {
        this.fragment = fragment;
        this.activity = (BaseActivity) fragment.getActivity();
    }

    public void requestRank(int page, int type, int rankType) {
        this.rankType = rankType;
        putParam(ApiUrls.getUserParams());
        putParam("page", String.valueOf(page));
        putParam("type", String.valueOf(type));
        // Page size is fixed; callers choose only page and type.
        putParam("size","20");
        request(OkHttpUtils.get());
    }

    @Override
    public String getUrl() {
        return ApiUrls.charmQueryUrl;
    }

    @Override
    public void doSuccess(ViewResult viewResult, String msg) {
        if (!StringUtil.isBlank(msg)) {
            activity.showCustomToast(msg);
        }
        // Without data onListLoaded is not called, so the fragment keeps its current rows.
        if (viewResult.getData() != null) {
            List<RankUserModel> list = JsonUtil.Json2List(viewResult.getData().toString(),
                    RankUserModel.class);
            fragment.onListLoaded(list, rankType);
        }
    }

    @Override
    public void doFail(ViewResult viewResult, String msg) {
        activity.showCustomToast(msg);
    }

    @Override
    public void doAfter() {
        fragment.finishRefreshing();
    }

    @Override
    public void doLogin() {

    }

    @Override
    public Object getEntity() {
        return emptyResult();
    }

    public ViewResult emptyResult() {
        return null;
    }
}
