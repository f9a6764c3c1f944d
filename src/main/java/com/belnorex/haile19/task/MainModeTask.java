/*
 * Asks the server to switch the current user's mode and keeps the main screen's mode bar in step
 * with the answer. submitMode remembers the requested mode and sends it, with the user parameters
 * and user id, by GET. doSuccess applies the remembered mode through setFemaleMode when the result
 * is ok, and otherwise calls refreshFemaleModeBar. The fail, after and login callbacks have empty
 * bodies.
 */
package com.belnorex.haile19.task;

import com.belnorex.haile19.ApiUrls;
import com.belnorex.haile19.AppGlobals;
import com.belnorex.haile19.activity.MainActivity;
import com.belnorex.haile19.net.BaseTask;
import com.belnorex.haile19.net.ViewResult;
import com.belnorex.haile19.net.okhttp.OkHttpUtils;
import com.belnorex.haile19.util.StringUtil;

/**
 * 切换模式
 */
public class MainModeTask extends BaseTask {

    MainActivity activity;
    int mode;

    @Override
    public Object getEntity() {
        //数据
        return this.getResult();
    }

    public MainModeTask(MainActivity activity) {
        this.activity = activity;
    }

    public void submitMode(int mode) {
        // Saved because doSuccess needs the requested value and does not read it from the
        // response.
        this.mode = mode;
        this.putParam(ApiUrls.getUserParams());
        this.putParam("userId", String.valueOf(AppGlobals.getCurrentUser().getUserId()));
        this.putParam("mode", "" + mode);
        this.request(OkHttpUtils.get());
    }

    @Override
    public String getUrl() {
        return ApiUrls.modeUpdateUrl;
    }

    @Override
    public void doSuccess(ViewResult aResult, String aMsg) {
        if (!StringUtil.isBlank(aMsg)) {
            activity.showCustomToast(aMsg);
        }
        // doSuccess checks isOk itself, so a result that is not ok refreshes the bar instead of
        // applying the new mode.
        if (aResult.isOk()) {
            activity.setFemaleMode(mode);
        } else {
            activity.refreshFemaleModeBar();
        }
    }

    @Override
    public void doFail(ViewResult aResult, String aMsg) {
    }

    @Override
    public void doAfter() {
    }

    @Override
    public void doLogin() {

    }

    public ViewResult getResult() {
        return null;
    }
}
