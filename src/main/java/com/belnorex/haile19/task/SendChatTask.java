/*
 * Sends one chat message through the chat charge endpoint and reports cost and balance information
 * on the chat screen. submitMessage sends the sender id, the receiver id and the message
 * serialised to JSON, by GET. doSuccess reads free, point and gold from the data, calls sendNotify
 * when free is 0, and then calls the caller's onSent. doFail opens the recharge dialog when
 * coinEnough is 0, then toasts the message. onSent is called only from doSuccess.
 */
package com.belnorex.haile19.task;

import android.util.Log;

import com.belnorex.haile19.ApiUrls;
import com.belnorex.haile19.AppGlobals;
import com.belnorex.haile19.activity.ChatActivity;
import com.belnorex.haile19.model.chat.ChatDo;
import com.belnorex.haile19.net.BaseTask;
import com.belnorex.haile19.net.ViewResult;
import com.belnorex.haile19.net.okhttp.OkHttpUtils;
import com.belnorex.haile19.util.JsonUtil;
import com.belnorex.haile19.util.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class SendChatTask extends BaseTask {

    private ChatActivity activity;

    /**
     * Package-private. It is invoked once at the end of each doSuccess.
     */
    SendChatCallback callback;

    @Override
    public Object getEntity() {
        //数据
        return this.getResult();
    }

    public SendChatTask(ChatActivity activity, SendChatCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public void submitMessage(ChatDo chat, long toUserId) {
        this.putParam(ApiUrls.getUserParams());
        this.putParam("fromUserId", String.valueOf(AppGlobals.getCurrentUser().getUserId()));
        this.putParam("toUserId", String.valueOf(toUserId));
        this.putParam("chatDo", JsonUtil.Object2Json(chat));
        Log.d("TAG", "我发送的消息是=======" + JsonUtil.Object2Json(chat));
        this.request(OkHttpUtils.get());
    }

    @Override
    public String getUrl() {
        return ApiUrls.chatChargeUrl;
    }

    @Override
    public void doSuccess(ViewResult aResult, String aMsg) throws JSONException {
        if (!StringUtil.isBlank(aMsg)) {
            activity.showCustomToast(aMsg);
        }
        if (aResult.getData() != null) {
            JSONObject json = new JSONObject(aResult.getData().toString());
            // Missing keys fall back to defaults: optInt gives 0 and optString gives an empty
            // string. For example, data of {} counts as not free and calls sendNotify("", 0).
            int free = json.optInt("free");
            String msg = json.optString("point");
            if (free == 0) {
                int gold = json.optInt("gold");
                activity.sendNotify(msg, gold);
            }
        }
        // Reached even when the data is null, and after any notice, so the caller learns of every
        // successful response.
        callback.onSent();
    }

    @Override
    public void doAfter() {
    }

    @Override
    public void doFail(ViewResult aResult, String aMsg) {
        Log.d("TAG", "doFail!!!");
        // The failure data is parsed separately from the message. A JSON error is caught and
        // printed, so the toast below still shows.
        if (aResult.getData() != null) {//余额不足给充值提示
            try {
                Log.d("TAG", "222222222222222="+aResult.getData().toString());
                JSONObject jsonObject = new JSONObject(aResult.getData().toString());
                // A missing coinEnough key also reads as 0 and opens the recharge dialog.
                if (jsonObject.optInt("coinEnough")==0){
                    activity.showRechargeDialog();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        activity.showCustomToast(aMsg);
    }

    @Override
    public void doLogin() {

    }

    public ViewResult getResult() {
        return null;
    }

    public interface SendChatCallback {
        void onSent();
    }
}
