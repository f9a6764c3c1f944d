/*
 * Requests the given user's profile, reads only its mode, and passes that mode to the main
 * activity's mode bar. The user id is sent as tuid, the same parameter name the follower and
 * friend lists use. A failed read is only logged, while a login prompt logs the user out.
 */
package com.belnorex.haile19.task;

import com.belnorex.haile19.ApiUrls;
import com.belnorex.haile19.activity.MainActivity;
import com.belnorex.haile19.model.UserModel;
import com.belnorex.haile19.net.BaseTask;
import com.belnorex.haile19.net.ViewResult;
import com.belnorex.haile19.net.okhttp.OkHttpUtils;
import com.belnorex.haile19.util.JsonUtil;
import com.belnorex.haile19.util.LogUtil;

/**
 * Reads the user's online/stealth mode from their profile and shows it on the main screen's mode
 * bar (MainModeTask changes it).
 */
public class FemaleStateTask extends BaseTask {

    private MainActivity activity;

    public FemaleStateTask(MainActivity activity) {
        this.activity = activity;
    }

    public void request(long userId) {
        putParam(ApiUrls.getUserParams());
        putParam("tuid", "" + userId);
        request(OkHttpUtils.get());
    }

    @Override
    public String getUrl() {
        return ApiUrls.userInfoUrl;
    }

    @Override
    public void doSuccess(ViewResult result, String msg) {
        if (result.getData() != null) {
            UserModel user = JsonUtil.Json2T(result.getData().toString(), UserModel.class);
            if (user != null) {
                // Nothing else from the parsed profile is kept. If no user is parsed,
                // setFemaleMode is not called and the mode bar keeps its previous state.
                activity.setFemaleMode(user.getMode());
            }
        }
    }

    @Override
    public void doFail(ViewResult result, String msg) {
        LogUtil.d("获取在线状态失败 " + msg);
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
