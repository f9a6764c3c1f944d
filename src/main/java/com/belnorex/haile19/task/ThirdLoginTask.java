/*
 * Logs in with a third-party account id and then, depending on the server's answer, either opens
 * the registration info page or stores the user as current. login keeps qqId, wechatId, nickname
 * and faceUrl, and builds a map holding only the ids that are not blank plus the app code and
 * device parameters. It encrypts the map's JSON with SignEncryptor and posts the two results to
 * loginUrl. doSuccess branches on the LoginModel: a register answer opens RegisterInfoActivity
 * with the kept values; otherwise the user is saved through ThirdSaveUserFunc and
 * ThirdLoginSaveSubscriber, and the raw data's update flag may open the same page.
 */
package com.belnorex.haile19.task;

import android.content.Intent;

import com.belnorex.haile19.ApiUrls;
import com.belnorex.haile19.AppGlobals;
import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.activity.RegisterInfoActivity;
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

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;
import rx.schedulers.Schedulers;

public class ThirdLoginTask extends BaseTask {

    /**
     * Stored by login only so openRegisterInfo can fill its extras later.
     */
    private String qqId;
    private String wechatId;
    private String nickname;
    private String faceUrl;
    BaseActivity activity;
    /**
     * Set when the server asks for an update, so the save subscriber leaves the register info page
     * open instead of going on to the main screen.
     */
    boolean update;

    @Override
    public Object getEntity() {
        return newEntity();
    }

    public ThirdLoginTask(BaseActivity activity) {
        this.activity = activity;
    }

    public void login(String qqId, String wechatId, String nick, String face) {
        this.qqId = qqId;
        this.wechatId = wechatId;
        this.nickname = nick;
        this.faceUrl = face;
        Map param = new HashMap<>();
        // When both ids are blank, neither key is added and the request carries only the app code
        // and device parameters.
        if (!StringUtil.isBlank(qqId)) {
            param.put("qq", qqId);
        }
        if (!StringUtil.isBlank(wechatId)) {
            param.put("wechat", "" + wechatId);
        }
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
        request(OkHttpUtils.post());
    }

    @Override
    public String getUrl() {
        return ApiUrls.loginUrl;
    }

    @Override
    public void doSuccess(ViewResult viewResult, String tips) throws JSONException {
        if (!StringUtil.isBlank(tips)) {
            activity.showCustomToast(tips);
        }
        LoginModel model = JsonUtil.Json2T(viewResult.getData().toString(), LoginModel.class);
        // A null model stops here, before any save or page change.
        if (model == null) {
            activity.showCustomToast("登录数据异常");
            return;
        }
        if (model.isRegister()) {
            // A register answer opens the page without saving any user.
            openRegisterInfo();
        } else {
            UserModel user = model.getUser();
            if (user == null) {
                activity.showCustomToast("登录数据异常");
                return;
            } else {
                // Because map follows observeOn, the save and the subscriber both run on the main
                // thread; Schedulers.io only covers emitting the user.
                user.setIsMe(true);
                //保存至数据库同时设置为当前用户
                Observable.just(user)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .map(new ThirdSaveUserFunc(this))
                        .subscribe(new ThirdLoginSaveSubscriber(this));
                // The update flag is read from the raw data rather than from LoginModel.
                JSONTokener jsonParser = new JSONTokener(viewResult.getData().toString());
                try {
                    JSONObject object = (JSONObject) jsonParser.nextValue();
                    // When "update" is true, the register info page opens; the save started above
                    // still runs, and the page goes on to the main screen once it is submitted.
                    if (object.getBoolean("update")) {//需要更新用户信息
                        // update is never reset to false anywhere, so once set it stays set for
                        // the life of this task.
                        update = true;
                        openRegisterInfo();
                    } else {
                        object.getJSONObject("update");
                    }
                } catch (JSONException e) {
                    // A missing or non-boolean update key makes getBoolean throw; the exception is
                    // only printed and update keeps its value.
                    e.printStackTrace();
                }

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

    /**
     * 跳转至注册信息页
     */
    private void openRegisterInfo() {
        // The extras carry the four values kept by login, plus type 2.
        activity.startActivity(new Intent(activity, RegisterInfoActivity.class)
                .putExtra("qq", qqId)
                .putExtra("wechat", wechatId)
                .putExtra("nick", nickname)
                .putExtra("face", faceUrl)
                .putExtra("type", 2)
        );
    }
}
