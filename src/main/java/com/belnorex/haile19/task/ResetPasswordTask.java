/*
 * Resets a forgotten password from the second step of the recovery screens. submitReset gathers
 * the user parameters, phone, new password and verification code into a map, serialises it to JSON
 * and passes that string to SignEncryptor.encrypt. The two returned strings become the only
 * request parameters, haes and hdata, of a POST. Success shows a fixed confirmation and closes the
 * screen, ignoring the server message. Failure toasts the message, doAfter hides the loader, and
 * doLogin logs the user out.
 */
package com.belnorex.haile19.task;

import com.belnorex.haile19.ApiUrls;
import com.belnorex.haile19.activity.ForgetPasswordTwoActivity;
import com.belnorex.haile19.task.crypto.SignEncryptor;
import com.belnorex.haile19.net.BaseTask;
import com.belnorex.haile19.net.ViewResult;
import com.belnorex.haile19.net.okhttp.OkHttpUtils;
import com.belnorex.haile19.util.JsonUtil;
import com.belnorex.haile19.util.LogUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 忘记密码-重置密码
 */
public class ResetPasswordTask extends BaseTask {

    private ForgetPasswordTwoActivity activity;

    @Override
    public Object getEntity() {
        //数据
        return this.getResult();
    }

    public ResetPasswordTask(ForgetPasswordTwoActivity activity) {
        this.activity = activity;
    }

    public void submitReset(String phone, String password,String code) {
        // The fields are collected in a local map rather than through putParam, because they reach
        // the request only as the output of SignEncryptor.encrypt.
        Map<String, String> params = new HashMap<String, String>();
        params.putAll(ApiUrls.getUserParams());
        // Concatenating with "" turns a null argument into the text "null" rather than a null
        // value.
        params.put("phone", "" + phone);
        params.put("passwd", "" + password);
        params.put("code",""+code);

        String вуьфн = JsonUtil.Object2Json(params);
        // Starts with two null slots. If encrypt throws, the error is only logged and these nulls
        // are what haes and hdata receive.
        String[] sign = new String[2];
        try {
            sign = SignEncryptor.encrypt(вуьфн);
        } catch (Exception e) {
            LogUtil.e("加密签名串失败");
        }

        // Index 0 of the array becomes haes and index 1 becomes hdata.
        this.putParam("haes", sign[0]);
        this.putParam("hdata", sign[1]);

        activity.showLoading(activity);
        this.request(OkHttpUtils.post());
    }

    @Override
    public String getUrl() {
        return ApiUrls.passwdUpdateUrl;
    }

    @Override
    public void doSuccess(ViewResult aResult, String aMsg) {
        activity.showCustomToast("密码修改成功");
        activity.finish();
    }

    @Override
    public void doFail(ViewResult aResult, String aMsg) {
        activity.showCustomToast(aMsg);
    }

    @Override
    public void doAfter() {
        activity.dismissLoading();
    }

    @Override
    public void doLogin() {
        activity.logout();
    }

    public ViewResult getResult() {
        return null;
    }
}
