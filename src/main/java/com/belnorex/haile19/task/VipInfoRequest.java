/*
 * Requests the VIP centre data for a userId with a GET and passes the raw ViewResult to a
 * VipCenterCallback on success or on failure, then calls onFinish from doAfter. No parsing, toast
 * or logout happens in this class, so the callback handles all of it.
 */
package com.belnorex.haile19.task;

import com.belnorex.haile19.ApiUrls;
import com.belnorex.haile19.net.BaseTask;
import com.belnorex.haile19.net.ViewResult;
import com.belnorex.haile19.net.okhttp.OkHttpUtils;

/**
 * VIP中心
 * Loads the VIP centre (VipCenterModel{userModel, vipBannerUrl, vipDescUrl}); the callback parses
 * it.
 */
public class VipInfoRequest extends BaseTask {

    private VipCenterCallback callback;

    public VipInfoRequest(VipCenterCallback callback) {
        this.callback = callback;
    }

    public void loadVipInfo(long userId) {
        putParam(ApiUrls.getUserParams());
        putParam("userId", "" + userId);
        request(OkHttpUtils.get());
    }

    @Override
    public String getUrl() {
        return ApiUrls.vipCenterUrl;
    }

    @Override
    public void doSuccess(ViewResult result, String msg) {
        callback.onSuccess(result, msg);
    }

    @Override
    public void doFail(ViewResult result, String msg) {
        callback.onFailure(result, msg);
    }

    @Override
    public void doAfter() {
        callback.onFinish();
    }

    /**
     * Empty, so a sign-in-required reply reaches neither the callback nor any logout.
     */
    @Override
    public void doLogin() {
    }

    @Override
    public Object getEntity() {
        return null;
    }

    /**
     * onSuccess or onFailure, then onFinish.
     */
    public interface VipCenterCallback {
        void onSuccess(ViewResult result, String message);

        void onFailure(ViewResult result, String message);

        void onFinish();
    }
}
