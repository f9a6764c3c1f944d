/*
 * Posts the phone with its country code, a time, a random string and a register flag so that a
 * code is texted, then starts the screen's countdown on success. The screen's concrete type
 * decides which startCountdown runs, and the two constructors limit it to the register and
 * forgot-password screens. Failures only show a toast, and doLogin does nothing.
 */
package com.belnorex.haile19.task;

import com.belnorex.haile19.ApiUrls;
import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.activity.ForgetPasswordOneActivity;
import com.belnorex.haile19.activity.RegisterActivity;
import com.belnorex.haile19.net.BaseTask;
import com.belnorex.haile19.net.ViewResult;
import com.belnorex.haile19.net.okhttp.OkHttpUtils;
import com.belnorex.haile19.util.StringUtil;

/**
 * 获取短信验证码
 * Asks the server to text a code to the phone; on success the screen starts its resend countdown.
 * The caller shows the loading dialog; doAfter closes it.
 */
public class SendCodeTask extends BaseTask {

    private BaseActivity activity;

    public SendCodeTask(RegisterActivity activity) {
        this.activity = activity;
    }

    public SendCodeTask(ForgetPasswordOneActivity activity) {
        this.activity = activity;
    }

    /**
     * @param register true when the code is for a new account (the phone must not be taken yet),
     *                 false when it is for resetting the password of an existing one
     */
    public void sendCode(int ccode, String phone, long time, String randStr, boolean register) {
        putParam(ApiUrls.getUserParams());
        putParam("ccode", "" + ccode);
        // The "" concatenations send a null phone or randStr as the text null.
        putParam("phone", "" + phone);
        putParam("time", "" + time);
        putParam("randStr", "" + randStr);
        // The flag is sent as 1 or 0, never as true or false.
        putParam("register", register ? "1" : "0");
        request(OkHttpUtils.post());
    }

    @Override
    public String getUrl() {
        return ApiUrls.codeGetUrl;
    }

    @Override
    public void doSuccess(ViewResult result, String msg) {
        if (!StringUtil.isBlank(msg)) {
            activity.showCustomToast(msg);
        }
        // Only the two accepted screen types, and their subclasses, can reach this, so exactly one
        // branch runs.
        if (activity instanceof RegisterActivity) {
            ((RegisterActivity) activity).startCountdown();
        } else if (activity instanceof ForgetPasswordOneActivity) {
            ((ForgetPasswordOneActivity) activity).startCountdown();
        }
    }

    @Override
    public void doFail(ViewResult result, String msg) {
        activity.showCustomToast(msg);
    }

    @Override
    public void doAfter() {
        // sendCode opens no dialog itself, yet this closes one after success or failure.
        activity.dismissLoading();
    }

    @Override
    public void doLogin() {
    }

    @Override
    public Object getEntity() {
        return null;
    }
}
