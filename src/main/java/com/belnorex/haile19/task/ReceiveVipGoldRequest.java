/*
 * Posts a claim for a user's VIP gold and passes every outcome to the callback the task was built
 * with. The task has no screen of its own: the raw result and message go to onSuccess or
 * onFailure, then onFinish follows. doLogin does nothing here.
 */
package com.belnorex.haile19.task;

import com.belnorex.haile19.ApiUrls;
import com.belnorex.haile19.net.BaseTask;
import com.belnorex.haile19.net.ViewResult;
import com.belnorex.haile19.net.okhttp.OkHttpUtils;

/**
 * VIP领取金币
 * Claims the VIP member's gold for today; the callback marks it as taken.
 */
public class ReceiveVipGoldRequest extends BaseTask {

    private VipGoldCallbackApi callback;

    public ReceiveVipGoldRequest(VipGoldCallbackApi callback) {
        this.callback = callback;
    }

    public void receiveGold(long userId) {
        putParam(ApiUrls.getUserParams());
        // The claim is sent for the given id, next to the user params.
        putParam("userId", "" + userId);
        request(OkHttpUtils.post());
    }

    @Override
    public String getUrl() {
        return ApiUrls.vipReceiveGoldUrl;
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
    public interface VipGoldCallbackApi {
        void onSuccess(ViewResult result, String message);

        void onFailure(ViewResult result, String message);

        void onFinish();
    }
}
