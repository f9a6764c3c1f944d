/*
 * Fetches the banners with a GET carrying the user parameters, parses the data as a list of
 * BannerModel and passes it to the fragment. Without data the fragment is not called, so it keeps
 * what it already shows. A failure is only logged, and the other hooks do nothing.
 */
package com.belnorex.haile19.task;

import com.belnorex.haile19.ApiUrls;
import com.belnorex.haile19.activity.fragment.TabMainFragment;
import com.belnorex.haile19.model.BannerModel;
import com.belnorex.haile19.net.BaseTask;
import com.belnorex.haile19.net.ViewResult;
import com.belnorex.haile19.net.okhttp.OkHttpUtils;
import com.belnorex.haile19.util.JsonUtil;
import com.belnorex.haile19.util.LogUtil;

import java.util.List;

/**
 * banner 列表
 * Loads the home list's banners; a failure is only logged, the list works without them.
 */
public class BannerTask extends BaseTask {

    private TabMainFragment fragment;

    public BannerTask(TabMainFragment fragment) {
        this.fragment = fragment;
    }

    public void load() {
        putParam(ApiUrls.getUserParams());
        request(OkHttpUtils.get());
    }

    @Override
    public String getUrl() {
        return ApiUrls.bannerListUrl;
    }

    @Override
    public void doSuccess(ViewResult result, String msg) {
        if (result.getData() != null) {
            // The data's text must be a JSON array of banner objects.
            List<BannerModel> banners = JsonUtil.Json2List(result.getData().toString(), BannerModel.class);
            fragment.onBannersLoaded(banners);
        }
    }

    @Override
    public void doFail(ViewResult result, String msg) {
        LogUtil.d("获取banner失败 " + msg);
    }

    @Override
    public void doAfter() {
    }

    @Override
    public void doLogin() {
    }

    @Override
    public Object getEntity() {
        return null;
    }
}
