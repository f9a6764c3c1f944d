/*
 * Registers an account from a country code, phone, password, sex and either a code or a
 * registration type. The pack id and device params are added, the map is turned into JSON, and
 * SignEncryptor.encrypt produces the haes and hdata params posted to registerUrl. On success the
 * reply is parsed into a UserModel marked as the local user. An AsyncJob then runs
 * RegisterSaveAction in the background, followed by RegisterFinishAction. doAfter hides the
 * loading indicator.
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

public class RegisterTask extends BaseTask {

    /**
     * Package-private; RegisterSaveAction and RegisterFinishAction reach it through their task
     * field.
     */
    RegisterInfoActivity activity;

    public RegisterTask(RegisterInfoActivity activity) {
        this.activity = activity;
    }

    public void register(int ccode, String phone, String passwd, int sex, String code, int registerType) {

        Map<String, String> params = new HashMap<>();
        // Numbers are sent as decimal strings, so 5 becomes "5"; a null phone or passwd becomes
        // the string "null".
        params.put("ccode", ccode+"");
        params.put("phone", phone+"");
        params.put("passwd", passwd+"");
        params.put("sex", sex+"");

        // With registerType 2, registerType is sent and code is left out; with any other value,
        // code is sent and registerType is left out.
        if (registerType == 2) {
            params.put("registerType", registerType + "");
        } else {
            params.put("code", code + "");
        }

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
                .doInBackground(new RegisterSaveAction(this, user))
                .doWhenFinished(new RegisterFinishAction(this))
                .create();
        job.start();
    }

    @Override
    public void doFail(ViewResult result, String tips) {
        activity.showCustomToast(tips);
    }

    @Override
    public void doAfter() {
        activity.dismissLoading();
    }

    @Override
    public void doLogin() {

    }

    public ViewResult defaultResult() {
        return null;
    }
}
