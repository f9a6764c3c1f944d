/*
 * Requests the boot config with a GET carrying the user parameters and keeps only its adverts
 * object, saving it to preferences as a JSON string. Success without data, or data without
 * adverts, leaves the stored value unchanged. A failure is only logged, and the after and login
 * hooks do nothing.
 */
package com.belnorex.haile19.task;

import com.belnorex.haile19.ApiUrls;
import com.belnorex.haile19.activity.StartActivity;
import com.belnorex.haile19.net.BaseTask;
import com.belnorex.haile19.net.ViewResult;
import com.belnorex.haile19.net.okhttp.OkHttpUtils;
import com.belnorex.haile19.util.LogUtil;
import com.belnorex.haile19.util.PropertiesUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取活动数据
 * Fetches the current adverts/campaigns (one list per placement: screen, install, banner, list,
 * feed, popup, logout, message) from the boot config and stores them under SpKey.ADVERT, where
 * AdvertUtil reads them (the splash clears the key right after showing the stored screen advert).
 */
public class ActivityTask extends BaseTask {

    private StartActivity activity;

    public ActivityTask(StartActivity activity) {
        this.activity = activity;
    }

    public void request() {
        putParam(ApiUrls.getUserParams());
        // Like the other tasks here, the parameters are put first and request() is called last.
        request(OkHttpUtils.get());
    }

    @Override
    public String getUrl() {
        return ApiUrls.bootConfigUrl;
    }

    @Override
    public void doSuccess(ViewResult result, String msg) throws JSONException {
        if (result.getData() == null) {
            return;
        }
        // The data is turned to text and parsed again, so it may be any object whose toString is
        // JSON. optJSONObject gives null when adverts is missing or not an object, and a parse
        // error leaves this method as a JSONException.
        JSONObject adverts = new JSONObject(result.getData().toString()).optJSONObject("adverts");
        if (adverts != null) {
            PropertiesUtil.getInstance().setString(PropertiesUtil.SpKey.ADVERT, adverts.toString());
        }
    }

    @Override
    public void doFail(ViewResult result, String msg) {
        LogUtil.d("获取活动数据失败 " + msg);
    }

    @Override
    public void doAfter() {
    }

    @Override
    public void doLogin() {
    }

    @Override
    public Object getEntity() {
        return null;
    }
}
