/*
 * Sends a GET for the VIP item list of the given userId and forwards every outcome, unparsed, to a
 * TobeVipCallback. Success and failure pass the ViewResult and message straight through, and
 * doAfter becomes onFinish. Parsing and any screen work belong to the callback.
 */
package com.belnorex.haile19.task;

import com.belnorex.haile19.ApiUrls;
import com.belnorex.haile19.net.BaseTask;
import com.belnorex.haile19.net.ViewResult;
import com.belnorex.haile19.net.okhttp.OkHttpUtils;

/**
 * vip列表查询
 * Loads the VIP price list together with the user's VIP state for the become-VIP screen
 * (VipListModel{chargeItemModelList, userModel}); the callback parses it.
 */
public class UserInfoTask2 extends BaseTask {

    private TobeVipCallback callback;

    public UserInfoTask2(TobeVipCallback callback) {
        this.callback = callback;
    }

    public void request(long userId) {
        putParam(ApiUrls.getUserParams());
        putParam("userId", "" + userId);
        request(OkHttpUtils.get());
    }

    @Override
    public String getUrl() {
        return ApiUrls.vipItemListUrl;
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
    public interface TobeVipCallback {
        void onSuccess(ViewResult result, String message);

        void onFailure(ViewResult result, String message);

        void onFinish();
    }
}
