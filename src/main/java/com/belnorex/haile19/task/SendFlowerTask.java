/*
 * Puts the room id and the target user id, with the user params, into one map, turns it into JSON
 * and passes it to SignEncryptor. Only the two returned strings are then sent in a POST. On
 * success, the shared timerFinished flag is cleared and the fragment's flower timer starts.
 * Failures show a toast, and the loading dialog opened in send closes in doAfter.
 */
package com.belnorex.haile19.task;

import com.belnorex.haile19.ApiUrls;
import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.activity.fragment.RoomVoiceChatFragment;
import com.belnorex.haile19.net.BaseTask;
import com.belnorex.haile19.net.ViewResult;
import com.belnorex.haile19.net.okhttp.OkHttpUtils;
import com.belnorex.haile19.task.crypto.SignEncryptor;
import com.belnorex.haile19.util.JsonUtil;
import com.belnorex.haile19.util.LogUtil;
import com.belnorex.haile19.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 送花
 * Sends a free flower to a seated user; success starts the card's wait until the next flower.
 * Like the other /api/encrypt/ calls, the fields travel only as haes/hdata.
 */
public class SendFlowerTask extends BaseTask {

    private RoomVoiceChatFragment fragment;
    private BaseActivity activity;

    public SendFlowerTask(RoomVoiceChatFragment fragment) {
        this.fragment = fragment;
        this.activity = (BaseActivity) fragment.getActivity();
    }

    public void send(int groupId, long toUserId) {
        // A private map is used rather than the task's params, because the fields are encrypted
        // before anything is put on the request.
        Map<String, String> params = new HashMap<String, String>();
        params.putAll(ApiUrls.getUserParams());
        params.put("groupId", "" + groupId);
        params.put("tuid", "" + toUserId);
        // Starts as two nulls. If encryption throws, the catch only logs, and haes and hdata are
        // then put with null values.
        String[] signs = new String[2];
        try {
            signs = SignEncryptor.encrypt(JsonUtil.Object2Json(params));
        } catch (Exception e) {
            LogUtil.e("加密签名串失败");
        }
        // Index 0 is sent as haes and index 1 as hdata.
        putParam("haes", signs[0]);
        putParam("hdata", signs[1]);
        activity.showLoading(activity);
        request(OkHttpUtils.post());
    }

    @Override
    public String getUrl() {
        return ApiUrls.flowerSendUrl;
    }

    @Override
    public void doSuccess(ViewResult result, String msg) {
        if (!StringUtil.isBlank(msg)) {
            activity.showCustomToast(msg);
        }
        RoomVoiceChatFragment.timerFinished = false;   // the wait until the next flower starts
        // timerFinished is static, so clearing it affects every RoomVoiceChatFragment instance,
        // not only this fragment.
        fragment.initFlowerTimer();
    }

    @Override
    public void doFail(ViewResult result, String msg) {
        activity.showCustomToast(msg);
    }

    @Override
    public void doAfter() {
        activity.dismissLoading();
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
