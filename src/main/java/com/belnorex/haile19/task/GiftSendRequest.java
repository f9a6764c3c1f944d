/*
 * Posts a gift to a user in a voice room, sending the room, the recipient, the gift id and the
 * count. On success it stores the returned gold balance in AppGlobals.lastRefreshTime. Only the
 * fragment's activity is kept, and it is used for toasts and logout. Apart from showing any reply
 * message, success only updates that global, and doAfter does nothing.
 */
package com.belnorex.haile19.task;

import com.belnorex.haile19.ApiUrls;
import com.belnorex.haile19.AppGlobals;
import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.activity.fragment.RoomVoiceChatFragment;
import com.belnorex.haile19.model.GiftModel;
import com.belnorex.haile19.net.BaseTask;
import com.belnorex.haile19.net.ViewResult;
import com.belnorex.haile19.net.okhttp.OkHttpUtils;
import com.belnorex.haile19.util.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 送礼物 (房间)
 * Sends a gift to a user in the room. The server takes the gold and sends the room a GIFT message,
 * which shows the gift in the chat list and plays its animation; the reply carries the new
 * balance.
 */
public class GiftSendRequest extends BaseTask {

    private BaseActivity activity;

    public GiftSendRequest(RoomVoiceChatFragment fragment) {
        // The fragment itself is not kept; its activity is captured here, so the fragment must be
        // attached when the request is built.
        this.activity = (BaseActivity) fragment.getActivity();
    }

    public void send(long toUserId, int groupId, GiftModel gift, int count) {
        putParam(ApiUrls.getUserParams());
        putParam("groupId", "" + groupId);
        putParam("toUserId", "" + toUserId);
        putParam("giftId", "" + gift.getId());
        putParam("count", "" + count);
        // The request is sent as a POST, while the list tasks use GET.
        request(OkHttpUtils.post());
    }

    @Override
    public String getUrl() {
        return ApiUrls.giftSendUrl;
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
            JSONObject json = new JSONObject(result.getData().toString());
            // optLong keeps the old balance when gold is missing: {"gold":350} sets 350, while {}
            // leaves the previous value. Data that is not a JSON object throws JSONException out
            // of doSuccess.
            AppGlobals.lastRefreshTime = json.optLong("gold", AppGlobals.lastRefreshTime);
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
