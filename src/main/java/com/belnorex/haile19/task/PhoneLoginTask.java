/*
 * Logs in with a country code, phone number and password. login packs those values with the app
 * code and device parameters into a map, turns it into JSON, encrypts it with SignEncryptor into
 * two strings, shows a loading indicator and posts to loginUrl. doSuccess parses a LoginModel,
 * marks its user as the current user's record, and hands it through PhoneSaveUserFunc to
 * PhoneLoginSaveSubscriber, which decides whether to open the main screen.
 */
package com.belnorex.haile19.task;

import com.belnorex.haile19.ApiUrls;
import com.belnorex.haile19.AppGlobals;
import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.task.crypto.SignEncryptor;
import com.belnorex.haile19.model.LoginModel;
import com.belnorex.haile19.model.UserModel;
import com.belnorex.haile19.net.BaseTask;
import com.belnorex.haile19.net.ViewResult;
import com.belnorex.haile19.net.okhttp.OkHttpUtils;
import com.belnorex.haile19.util.JsonUtil;
import com.belnorex.haile19.util.LogUtil;
import com.belnorex.haile19.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * 手机登录任务
 */
public class PhoneLoginTask extends BaseTask {

    /**
     * Package-private so PhoneSaveUserFunc and PhoneLoginSaveSubscriber can reach it.
     */
    BaseActivity activity;

    @Override
    public Object getEntity() {
        return newEntity();
    }

    public PhoneLoginTask(BaseActivity activity) {
        this.activity = activity;
    }

    public void login(int ccode, String phone, String passwd) {
        Map param = new HashMap<>();
        // Concatenation makes ccode 86 the text "86"; the same applies to phone and passwd, so a
        // null value becomes the text "null".
        param.put("ccode", "" + ccode);
        param.put("phone", "" + phone);
        param.put("passwd", "" + passwd);
        param.put("packId", AppGlobals.appCode);
        param.putAll(ApiUrls.getDeviceParams());
        String pStr = JsonUtil.Object2Json(param);
        String[] signs = new String[2];
        try {
            signs = SignEncryptor.encrypt(pStr);
        } catch (Exception e) {
            LogUtil.e("加密签名串失败");
        }
        // Index 0 of the encrypt result is sent as haes and index 1 as hdata.
        putParam("haes", signs[0]);
        putParam("hdata", signs[1]);
        activity.showLoading(activity);
        request(OkHttpUtils.post());
    }

    @Override
    public String getUrl() {
        return ApiUrls.loginUrl;
    }

    @Override
    public void doSuccess(ViewResult viewResult, String tips) {
        if (!StringUtil.isBlank(tips)) {
            activity.showCustomToast(tips);
        }
        // The data is parsed without a null check, so a successful response must carry data.
        LoginModel model = JsonUtil.Json2T(viewResult.getData().toString(), LoginModel.class);
        if (model == null || model.getUser() == null) {
            activity.showCustomToast("登录数据异常");
        } else {
            UserModel user = model.getUser();
            if (user == null) {
                activity.showCustomToast("登录数据异常");
            } else {
                // isMe is set before the save below. Because map comes after observeOn, both the
                // database save and the subscriber run on the Android main thread; subscribeOn
                // only moves the emission of the single user.
                user.setIsMe(true);
                //保存至数据库同时设置为当前用户
                Observable.just(user)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .map(new PhoneSaveUserFunc(this))
                        .subscribe(new PhoneLoginSaveSubscriber(this));
            }
        }
    }

    @Override
    public void doFail(ViewResult viewResult, String tips) {
        activity.showCustomToast(tips);
    }

    @Override
    public void doAfter() {
        activity.dismissLoading();
    }

    @Override
    public void doLogin() {
        activity.logout();
    }

    public ViewResult newEntity() {
        return null;
    }
}
