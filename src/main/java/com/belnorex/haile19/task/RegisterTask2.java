/*
 * Posts the country code, phone and texted code for checking, with a loading dialog shown while
 * the request runs. Each constructor stores its screen as a BaseActivity, and doSuccess picks the
 * next step by the screen's concrete type. Failures only show a toast, and doLogin does nothing.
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
 * 校验短信验证码
 * Checks the texted code; only then does the screen move on (to the account form when
 * registering, to the new-password step when resetting).
 */
public class RegisterTask2 extends BaseTask {

    private BaseActivity activity;

    public RegisterTask2(RegisterActivity activity) {
        this.activity = activity;
    }

    public RegisterTask2(ForgetPasswordOneActivity activity) {
        this.activity = activity;
    }

    public void verifyCode(int ccode, String phone, String code) {
        putParam(ApiUrls.getUserParams());
        putParam("ccode", "" + ccode);
        // The "" concatenation sends a null phone or code as the text null.
        putParam("phone", "" + phone);
        putParam("code", "" + code);
        // Opened here and closed in doAfter, whichever way the request ends.
        activity.showLoading(activity);
        request(OkHttpUtils.post());
    }

    @Override
    public String getUrl() {
        return ApiUrls.codeValidUrl;
    }

    @Override
    public void doSuccess(ViewResult result, String msg) {
        if (!StringUtil.isBlank(msg)) {
            activity.showCustomToast(msg);
        }
        // The constructors accept only these two screens and their subclasses, so exactly one
        // branch always runs.
        if (activity instanceof RegisterActivity) {
            ((RegisterActivity) activity).openRegisterInfo();
        } else if (activity instanceof ForgetPasswordOneActivity) {
            ((ForgetPasswordOneActivity) activity).goToNextStep();
        }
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
    }

    @Override
    public Object getEntity() {
        return null;
    }
}
