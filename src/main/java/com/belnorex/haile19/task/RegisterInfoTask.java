/*
 * Submits a registration profile of qq, wechat, face, nick and sex, plus the pack id and device
 * params. The map is turned into JSON, and SignEncryptor.encrypt turns it into two strings sent as
 * haes and hdata to registerUrl. On success the reply is parsed into a UserModel marked as the
 * local user. An AsyncJob then runs RegisterInfoSaveAction in the background, followed by
 * RegisterInfoFinishAction. doAfter hides the loading indicator and doLogin logs the user out.
 */
package com.belnorex.haile19.task;

import com.belnorex.haile19.ApiUrls;
import com.belnorex.haile19.AppGlobals;
import com.belnorex.haile19.activity.RegisterInfoActivity;
import com.belnorex.haile19.model.UserModel;
import com.belnorex.haile19.net.BaseTask;
import com.belnorex.haile19.net.ViewResult;
import com.belnorex.haile19.net.okhttp.OkHttpUtils;
import com.belnorex.haile19.task.crypto.SignEncryptor;
import com.belnorex.haile19.util.AsyncJob;
import com.belnorex.haile19.util.JsonUtil;
import com.belnorex.haile19.util.LogUtil;
import com.belnorex.haile19.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class RegisterInfoTask extends BaseTask {

    /**
     * Package-private; RegisterInfoSaveAction and RegisterInfoFinishAction reach it through their
     * task field.
     */
    RegisterInfoActivity activity;

    public RegisterInfoTask(RegisterInfoActivity activity) {
        this.activity = activity;
    }

    public void submitInfo(String qq, String wechat, String face, String nick, int sex) {

        Map<String, String> params = new HashMap<>();
        // qq and wechat are sent only when not blank; face and nick are always sent, and a null
        // becomes the string "null" through the + "" concatenation.
        if (!StringUtil.isBlank(qq)) {
            params.put("qq", qq);
        }
        if (!StringUtil.isBlank(wechat)) {
            params.put("wechat", wechat + "");
        }
        params.put("face", face +"");
        params.put("nick", nick +"");
        params.put("sex", sex+"");
        params.put("packId", AppGlobals.appCode);
        // Added last, so a device param with the same key overwrites an earlier entry.
        params.putAll(ApiUrls.getDeviceParams());

        String data = JsonUtil.Object2Json(params);
        // If encrypt throws, the error is only logged, and haes and hdata are set from this
        // array's initial null entries.
        String[] results = new String[2];
        try {
            results = SignEncryptor.encrypt(data);
        } catch (Exception e) {
            LogUtil.e("加密签名串失败");
        }
        putParam("haes", results[0]);
        putParam("hdata", results[1]);
        activity.showLoading(activity);
        request(OkHttpUtils.post());
    }

    @Override
    public Object getEntity() {
        return defaultResult();
    }

    @Override
    public String getUrl() {
        return ApiUrls.registerUrl;
    }

    @Override
    public void doSuccess(ViewResult result, String tips) {

        if (!StringUtil.isBlank(tips)) {
            activity.showCustomToast(tips);
        }

        // The parsed user may be null; then setIsMe is skipped, and that null still goes to the
        // save action.
        final UserModel user = JsonUtil.Json2T(result.getData().toString(), UserModel.class);
        if (user != null) {
            user.setIsMe(true);
        }

        // The builder links the background save to the finish step; start() runs the save first
        // and then the finish action with its result.
        AsyncJob.AsyncJobBuilder<Boolean> builder = new AsyncJob.AsyncJobBuilder<>();
        AsyncJob<Boolean> job = builder
                .doInBackground(new RegisterInfoSaveAction(this, user))
                .doWhenFinished(new RegisterInfoFinishAction(this))
                .create();
        job.start();
    }

    @Override
    public void doLogin() {
        activity.logout();
    }

    @Override
    public void doFail(ViewResult result, String tips) {
        activity.showCustomToast(tips);
    }

    @Override
    public void doAfter() {
        activity.dismissLoading();

    }

    public ViewResult defaultResult() {
        return null;
    }
}
