/*
 * Sends an auto-login POST for the current user while MainActivity shows a silent loading
 * indicator, then acts on the reply. When the reply has data, it is parsed into a UserModel that
 * keeps the current user's usersig and token. That model then goes through an Rx chain to
 * AutoLoginUserMapper and UserSaveSubscriber. When the reply has no data, the task goes straight
 * to startImLogin. On failure it shows the tips and broadcasts LOGIN_FAIL, and doLogin logs the
 * user out.
 */
package com.belnorex.haile19.task;

import android.content.Intent;

import com.belnorex.haile19.ApiUrls;
import com.belnorex.haile19.AppGlobals;
import com.belnorex.haile19.MCApplication;
import com.belnorex.haile19.activity.MainActivity;
import com.belnorex.haile19.model.UserModel;
import com.belnorex.haile19.net.BaseTask;
import com.belnorex.haile19.net.ViewResult;
import com.belnorex.haile19.net.okhttp.OkHttpUtils;
import com.belnorex.haile19.util.JsonUtil;
import com.belnorex.haile19.util.LogUtil;
import com.belnorex.haile19.util.StringUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;

public class AutoLoginTask extends BaseTask {
    /**
     * Activity that gets every UI call from this task: loading, toasts, the female-mode bar,
     * logout and runOnUiThread.
     */
    MainActivity mainActivity;

    public AutoLoginTask(MainActivity activity) {
        this.mainActivity = activity;
    }

    public void autoLogin() {
        // The user params have to be added before request(...) so they go out with this POST.
        putParam(ApiUrls.getUserParams());
        mainActivity.showSilentLoading(mainActivity);
        request(OkHttpUtils.post());
    }

    @Override
    public Object getEntity() {
        return defaultResult();
    }

    @Override
    public String getUrl() {
        return ApiUrls.autoLoginUrl;
    }

    @Override
    public void doSuccess(ViewResult result, String tips) {
        LogUtil.d("自动登录成功");
        mainActivity.refreshFemaleModeBar();
        if(!StringUtil.isBlank(tips)){
            mainActivity.showCustomToast(tips);
        }
        if(result.getData() != null){
            // A null model means the data could not be parsed; it is handled like a failed login.
            UserModel userModel = JsonUtil.Json2T(result.getData().toString(), UserModel.class);
            if (userModel == null) {
                mainActivity.showCustomToast("自动登录数据异常");
                MCApplication.getInstance().sendBroadcast(new Intent("com.langu.aiai.LOGIN_FAIL"));
            } else {
                userModel.setIsMe(true);
                // Copies usersig and token from the user already in AppGlobals onto the parsed
                // model, so these two fields keep their local values instead of the reply's.
                userModel.setUsersig(AppGlobals.getCurrentUser().getUsersig());
                userModel.setToken(AppGlobals.getCurrentUser().getToken());
                // observeOn(mainThread) comes before map, so AutoLoginUserMapper and
                // UserSaveSubscriber both run on the main thread; subscribeOn(newThread) only
                // affects the just(...) emission.
                Observable.just(userModel).subscribeOn(rx.schedulers.Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .map(new AutoLoginUserMapper(this))
                .subscribe(new UserSaveSubscriber(this));
            }
        }else{
            LogUtil.d("开始登录IM");
            // With empty data nothing is parsed or saved, and control moves straight to the IM
            // login step.
            startImLogin();
        }
    }

    public ViewResult defaultResult() {
        return null;
    }

    final void startImLogin() {
        // Closes the silent loading opened in autoLogin before the IM login runnable is posted to
        // the UI thread.
        mainActivity.dismissSilentLoading();
        mainActivity.runOnUiThread(new ImLoginRunnable(this));
    }

    @Override
    public void doFail(ViewResult result, String tips) {
        LogUtil.d(tips);
        mainActivity.showCustomToast(tips);
        // Sends the same broadcast as the unparseable-data case, so listeners get one signal for
        // both kinds of failure.
        MCApplication.getInstance().sendBroadcast(new Intent("com.langu.aiai.LOGIN_FAIL"));
    }

    @Override
    public void doAfter() {

    }

    @Override
    public void doLogin() {
        LogUtil.d("doLogin");
        mainActivity.logout();
    }
}
