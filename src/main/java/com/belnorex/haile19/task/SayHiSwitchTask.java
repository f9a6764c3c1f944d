/*
 * Reads the current user's greeting switch setting and sets the matching toggle on the settings
 * screen. loadSayHiSwitch sends the user parameters and user id by GET without a loader. doSuccess
 * parses the data as JSON and passes its sayHiSwitch value to setSayHiChecked. Failure toasts the
 * message, and doLogin logs the user out.
 */
package com.belnorex.haile19.task;

import com.belnorex.haile19.ApiUrls;
import com.belnorex.haile19.AppGlobals;
import com.belnorex.haile19.activity.SettingActivity;
import com.belnorex.haile19.net.BaseTask;
import com.belnorex.haile19.net.ViewResult;
import com.belnorex.haile19.net.okhttp.OkHttpUtils;
import com.belnorex.haile19.util.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 查询打招呼开关设置
 */
public class SayHiSwitchTask extends BaseTask {

    private SettingActivity activity;

    @Override
    public Object getEntity() {
        //数据
        return this.getResult();
    }

    public SayHiSwitchTask(SettingActivity activity) {
        this.activity = activity;
    }

    public void loadSayHiSwitch() {
        this.putParam(ApiUrls.getUserParams());
        this.putParam("userId", String.valueOf(AppGlobals.getCurrentUser().getUserId()));
        this.request(OkHttpUtils.get());
    }

    @Override
    public String getUrl() {
        return ApiUrls.settingQueryUrl;
    }

    @Override
    public void doSuccess(ViewResult aResult, String aMsg) throws JSONException {
        if (!StringUtil.isBlank(aMsg)) {
            activity.showCustomToast(aMsg);
        }
        if (aResult.getData() != null) {
            // The JSONObject constructor throws JSONException when the data text is not a JSON
            // object. doSuccess declares that exception instead of catching it.
            JSONObject json = new JSONObject(aResult.getData().toString());
            // optInt yields 0 when the key is missing or not numeric, so such a response sets the
            // toggle with 0.
            int sayHiSwitch = json.optInt("sayHiSwitch");
            activity.setSayHiChecked(sayHiSwitch);
        }
    }

    @Override
    public void doFail(ViewResult aResult, String aMsg) {
        activity.showCustomToast(aMsg);
    }

    @Override
    public void doAfter() {
    }

    @Override
    public void doLogin() {
        activity.logout();
    }

    public ViewResult getResult() {
        return null;
    }
}
