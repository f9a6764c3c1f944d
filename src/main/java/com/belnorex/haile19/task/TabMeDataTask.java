/*
 * Fetches the signed-in user's own index with a GET and passes the parsed TabMeModel to the
 * fragment. The fragment receives nothing when the reply has no data or the data does not parse. A
 * failure only toasts the message.
 */
package com.belnorex.haile19.task;

import com.belnorex.haile19.ApiUrls;
import com.belnorex.haile19.AppGlobals;
import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.activity.fragment.TabMeFragment;
import com.belnorex.haile19.model.TabMeModel;
import com.belnorex.haile19.net.BaseTask;
import com.belnorex.haile19.net.ViewResult;
import com.belnorex.haile19.net.okhttp.OkHttpUtils;
import com.belnorex.haile19.util.JsonUtil;

/**
 * 获取我的用户信息
 * Loads the figures of the "me" tab (guards, balance, price options, notices) from my own user
 * index.
 */
public class TabMeDataTask extends BaseTask {

    private TabMeFragment fragment;
    private BaseActivity activity;

    public TabMeDataTask(TabMeFragment fragment) {
        this.fragment = fragment;
        this.activity = (BaseActivity) fragment.getActivity();
    }

    public void request() {
        putParam(ApiUrls.getUserParams());
        // tuid names the user whose index is read; here it is always the current user, so
        // AppGlobals.getCurrentUser() must not return null when request() runs.
        putParam("tuid", "" + AppGlobals.getCurrentUser().getUserId());
        request(OkHttpUtils.get());
    }

    @Override
    public String getUrl() {
        return ApiUrls.userIndexUrl;
    }

    @Override
    public void doSuccess(ViewResult result, String msg) {
        if (result.getData() != null) {
            // The data is turned back into a JSON string and then parsed into the model.
            TabMeModel model = JsonUtil.Json2T(result.getData().toString(), TabMeModel.class);
            if (model != null) {
                fragment.applyModel(model);
            }
        }
    }

    @Override
    public void doFail(ViewResult result, String msg) {
        activity.showCustomToast(msg);
    }

    @Override
    public void doAfter() {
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
