/*
 * Posts one gift, by id and count, to a user. On success it toasts any server text and asks a
 * GiftActivity to refresh its account display. Other activities get only the toast, and a failure
 * only toasts.
 */
package com.belnorex.haile19.task.gift;

import com.belnorex.haile19.ApiUrls;
import com.belnorex.haile19.AppGlobals;
import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.activity.GiftActivity;
import com.belnorex.haile19.model.GiftModel;
import com.belnorex.haile19.net.BaseTask;
import com.belnorex.haile19.net.ViewResult;
import com.belnorex.haile19.net.okhttp.OkHttpUtils;
import com.belnorex.haile19.util.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 给用户送礼物
 * Sends a gift to one user outside a room (chat, call, profile gift shop). The server takes the
 * gold and tells both sides with a GIFT system message; the reply carries the new balance.
 */
public class GiftSender extends BaseTask {

    private BaseActivity activity;

    public GiftSender(BaseActivity activity) {
        this.activity = activity;
    }

    public void send(long toUserId, GiftModel gift, int count) {
        putParam(ApiUrls.getUserParams());
        putParam("toUserId", "" + toUserId);
        // Only the gift's id is sent, and gift must not be null.
        putParam("giftId", "" + gift.getId());
        putParam("count", "" + count);
        request(OkHttpUtils.post());
    }

    @Override
    public String getUrl() {
        return ApiUrls.giftSendToUserUrl;
    }

    /**
     * data: {gold}, the balance left.
     */
    @Override
    public void doSuccess(ViewResult result, String msg) throws JSONException {
        if (!StringUtil.isBlank(msg)) {
            activity.showCustomToast(msg);
        }
        if (result.getData() != null) {
            // A JSONException from data that is not an object leaves doSuccess before the account
            // refresh runs.
            JSONObject json = new JSONObject(result.getData().toString());
            AppGlobals.lastRefreshTime = json.optLong("gold", AppGlobals.lastRefreshTime);
        }
        // Only GiftActivity has updateAccount; the instanceof guard lets the same sender run from
        // any BaseActivity.
        if (activity instanceof GiftActivity) {
            ((GiftActivity) activity).updateAccount();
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
