/*
 * Fetches one user's profile by id, saves it locally, then shows it on PersonInfoActivity.
 * doSuccess parses the data into a UserModel and runs an RxJava chain where SaveUserFunc stores it
 * and ShowUserCallback or ShowErrorCallback take the outcome; all three helpers read the
 * package-private activity field. The raw ViewResult from the last success or failure is kept in
 * result and returned by getEntity. A loading indicator spans the request until doAfter.
 */
package com.belnorex.haile19.task;

import com.belnorex.haile19.ApiUrls;
import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.model.UserModel;
import com.belnorex.haile19.net.BaseTask;
import com.belnorex.haile19.net.ViewResult;
import com.belnorex.haile19.net.okhttp.OkHttpUtils;
import com.belnorex.haile19.util.JsonUtil;
import com.belnorex.haile19.util.StringUtil;

import rx.schedulers.Schedulers;
import rx.Observable;

public class UserInfoTask extends BaseTask {
    BaseActivity activity;
    /**
     * Null until a response arrives; set first in doSuccess and doFail.
     */
    ViewResult result;

    public void setResult(ViewResult result) {
        this.result = result;
    }

    public ViewResult getResult() {
        return result;
    }

    public UserInfoTask(BaseActivity activity) {
        this.activity = activity;
    }

    public void requestUserInfo(long userId) {
        putParam(ApiUrls.getUserParams());
        putParam("tuid", userId + "");
        activity.showLoading(activity);
        request(OkHttpUtils.get());
    }

    @Override
    public String getUrl() {
        return ApiUrls.userInfoUrl;
    }

    @Override
    public void doSuccess(ViewResult viewResult, String msg) {
        // Stored before any parsing, so getEntity reflects this response even if parsing then
        // stops early.
        setResult(viewResult);
        if (!StringUtil.isBlank(msg)) {
            activity.showCustomToast(msg);
        }
        UserModel model = JsonUtil.Json2T(viewResult.getData().toString(), UserModel.class);
        // A failed parse ends here: nothing is saved or shown beyond the toast.
        if (model == null) {
            activity.showCustomToast("返回数据异常");
            return;
        }

        // store the user locally, then hand it to the screen
        Observable.just(model)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .map(new SaveUserFunc(this))
                .subscribe(new ShowUserCallback(this), new ShowErrorCallback(this));
    }

    @Override
    public void doFail(ViewResult viewResult, String msg) {
        setResult(viewResult);
        activity.showCustomToast(msg);
    }

    @Override
    public void doAfter() {
        activity.dismissLoading();
    }

    @Override
    public void doLogin() {
        activity.logout();
    }

    @Override
    public Object getEntity() {
        return getResult();
    }

}
