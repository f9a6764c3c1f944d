/*
 * Saves the say-hi setting with a GET and keeps the settings switch in step with the result.
 * setSayHi remembers the requested value. On success the switch is set to that value, and on
 * failure to its opposite. No loading dialog is shown, and doAfter does nothing.
 */
package com.belnorex.haile19.task;

import com.belnorex.haile19.ApiUrls;
import com.belnorex.haile19.activity.SettingActivity;
import com.belnorex.haile19.net.BaseTask;
import com.belnorex.haile19.net.ViewResult;
import com.belnorex.haile19.net.okhttp.OkHttpUtils;
import com.belnorex.haile19.util.StringUtil;

/**
 * 保存设置 (打招呼开关)
 * Saves the say-hi switch. The settings screen then holds the saved value; a refused change puts
 * the switch back.
 */
public class SayHiToggleTask extends BaseTask {

    private SettingActivity activity;
    /**
     * Kept from setSayHi until the reply, because neither callback receives the value that was
     * sent.
     */
    private int sayHi;

    public SayHiToggleTask(SettingActivity activity) {
        this.activity = activity;
    }

    /**
     * @param sayHi 1 on, 0 off
     */
    public void setSayHi(int sayHi) {
        this.sayHi = sayHi;
        putParam(ApiUrls.getUserParams());
        putParam("sayHiSwitch", "" + sayHi);
        request(OkHttpUtils.get());
    }

    @Override
    public String getUrl() {
        return ApiUrls.settingSaveUrl;
    }

    @Override
    public void doSuccess(ViewResult result, String msg) {
        if (!StringUtil.isBlank(msg)) {
            activity.showCustomToast(msg);
        }
        activity.setSayHiChecked(sayHi);
    }

    @Override
    public void doFail(ViewResult result, String msg) {
        activity.showCustomToast(msg);
        // A refused 1 puts the switch back to 0. Any other value, 0 included, puts it back to 1.
        activity.setSayHiChecked(sayHi == 1 ? 0 : 1);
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
