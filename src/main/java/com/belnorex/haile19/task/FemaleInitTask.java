/*
 * Fetches the daily sign-in state as the main screen opens. Only when the reply carries data that
 * parses into a SignInModel does it ask the main activity to show the sign-in dialog. Failures are
 * only logged, and doLogin and doAfter do nothing, so an error here never logs the user out or
 * changes the screen.
 */
package com.belnorex.haile19.task;

import com.belnorex.haile19.ApiUrls;
import com.belnorex.haile19.activity.MainActivity;
import com.belnorex.haile19.model.SignInModel;
import com.belnorex.haile19.net.BaseTask;
import com.belnorex.haile19.net.ViewResult;
import com.belnorex.haile19.net.okhttp.OkHttpUtils;
import com.belnorex.haile19.util.JsonUtil;
import com.belnorex.haile19.util.LogUtil;

/**
 * 每日签到任务状态
 * Asks for today's sign-in reward when the main screen opens. The server answers with no data
 * once today's reward has been taken, and then no dialog is shown.
 */
public class FemaleInitTask extends BaseTask {

    private MainActivity activity;

    public FemaleInitTask(MainActivity activity) {
        this.activity = activity;
    }

    public void execute() {
        putParam(ApiUrls.getUserParams());
        request(OkHttpUtils.get());
    }

    @Override
    public String getUrl() {
        return ApiUrls.dailySignGetUrl;
    }

    @Override
    public void doSuccess(ViewResult result, String msg) {
        if (result.getData() != null) {
            SignInModel model = JsonUtil.Json2T(result.getData().toString(), SignInModel.class);
            // A reply that yields no SignInModel is treated like one without data, and no dialog
            // is shown.
            if (model != null) {
                activity.showSignInDialog(model);
            }
        }
    }

    @Override
    public void doFail(ViewResult result, String msg) {
        LogUtil.d("获取签到状态失败 " + msg);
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
