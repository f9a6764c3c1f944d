/*
 * Loads one page of ten hot dynamics and gives the parsed page model to the dynamic fragment,
 * along with the request code the call was made with. request(int, int) stores the code, fills the
 * query and then sends a GET. Toasts go through the fragment's activity, and doAfter ends the
 * fragment's refreshing state.
 */
package com.belnorex.haile19.task;

import com.belnorex.haile19.ApiUrls;
import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.activity.fragment.DynamicFragment;
import com.belnorex.haile19.model.dynamic.DynamicListModel;
import com.belnorex.haile19.net.BaseTask;
import com.belnorex.haile19.net.ViewResult;
import com.belnorex.haile19.net.okhttp.OkHttpUtils;
import com.belnorex.haile19.util.JsonUtil;
import com.belnorex.haile19.util.StringUtil;

/**
 * 热门动态列表
 * One page (10) of the hot dynamics for the older dynamic list (data type 3).
 */
public class RankListRequest extends BaseTask {

    private DynamicFragment fragment;
    private BaseActivity activity;
    /**
     * Held between request and doSuccess so that onListLoaded can tell a refresh from a load-more.
     */
    private int requestCode;

    public RankListRequest(DynamicFragment fragment) {
        this.fragment = fragment;
        // Taken once at construction, so the fragment must be attached at that point; getActivity
        // returns null otherwise.
        this.activity = (BaseActivity) fragment.getActivity();
    }

    /**
     * @param requestCode 1 refresh, 2 load more; handed back with the page
     */
    public void request(int page, int requestCode) {
        this.requestCode = requestCode;
        putParam(ApiUrls.getUserParams());
        putParam("page", "" + page);
        putParam("size", "10");
        // This resolves to the inherited request overload that takes OkHttpUtils.get(), not to
        // request(int, int).
        request(OkHttpUtils.get());
    }

    @Override
    public String getUrl() {
        return ApiUrls.hotDynamicListUrl;
    }

    @Override
    public void doSuccess(ViewResult result, String msg) {
        if (!StringUtil.isBlank(msg)) {
            activity.showCustomToast(msg);
        }
        // The reply is parsed as a single page model rather than a list. It stays null when there
        // is no data, and the fragment is still called.
        DynamicListModel listModel = null;
        if (result.getData() != null) {
            listModel = JsonUtil.Json2T(result.getData().toString(), DynamicListModel.class);
        }
        fragment.onListLoaded(listModel, requestCode);
    }

    @Override
    public void doFail(ViewResult result, String msg) {
        activity.showCustomToast(msg);
    }

    @Override
    public void doAfter() {
        fragment.endRefreshing();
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
