/*
 * Reads the user's gold balance into AppGlobals.lastRefreshTime and then refreshes whichever
 * screen asked. The chat gift popup is told through refreshGold, and the recharge screen gets its
 * header updated with the VIP text. Other activities only have the global updated. Failures are
 * only logged, and a login prompt logs the user out through the activity.
 */
package com.belnorex.haile19.task;

import com.belnorex.haile19.ApiUrls;
import com.belnorex.haile19.AppGlobals;
import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.activity.RechargeActivity;
import com.belnorex.haile19.net.BaseTask;
import com.belnorex.haile19.net.ViewResult;
import com.belnorex.haile19.net.okhttp.OkHttpUtils;
import com.belnorex.haile19.util.LogUtil;
import com.belnorex.haile19.view.gift.GiftPopupWindow;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 查看用户余额
 * Reads the gold balance into AppGlobals.lastRefreshTime, the value every balance label and the
 * gift checks use, then refreshes the screen that asked.
 */
public class GoldRequest extends BaseTask {

    private BaseActivity activity;
    /**
     * Set only by the popup constructor; when present it takes priority over the activity branch
     * in doSuccess.
     */
    private GiftPopupWindow popup;

    public GoldRequest(BaseActivity activity) {
        this.activity = activity;
    }

    public GoldRequest(GiftPopupWindow popup) {
        this.popup = popup;
        this.activity = popup.getActivity();
    }

    public void request() {
        putParam(ApiUrls.getUserParams());
        request(OkHttpUtils.get());
    }

    @Override
    public String getUrl() {
        return ApiUrls.balanceGetUrl;
    }

    /**
     * data: {gold, vipDesc}; vipDesc is the HTML line about the VIP recharge bonus.
     */
    @Override
    public void doSuccess(ViewResult result, String msg) throws JSONException {
        if (result.getData() == null) {
            // Without data, neither the balance nor any screen is touched.
            return;
        }
        JSONObject json = new JSONObject(result.getData().toString());
        // A missing gold keeps the previous balance, so a reply holding only vipDesc leaves
        // lastRefreshTime unchanged.
        AppGlobals.lastRefreshTime = json.optLong("gold", AppGlobals.lastRefreshTime);
        // The recharge header receives null when vipDesc is absent, so updateHeader is called in
        // either case.
        if (popup != null) {
            popup.refreshGold();
        } else if (activity instanceof RechargeActivity) {
            ((RechargeActivity) activity).updateHeader(json.has("vipDesc") ? json.getString("vipDesc") : null);
        }
    }

    @Override
    public void doFail(ViewResult result, String msg) {
        LogUtil.d("获取余额失败 " + msg);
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
