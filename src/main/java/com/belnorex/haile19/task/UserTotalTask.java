/*
 * Loads a user's full profile page (user info plus dynamics, photos, gifts, room and guards) and
 * feeds it to the host activity. doSuccess parses a UserTotal, checks that it holds user info, and
 * starts an RxJava chain. In that chain UpdateLocalUserFunc may refresh the session user,
 * UserTotalCallback fills the screen and ShowTotalErrorCallback toasts errors. PersonEditTask and
 * PhotoTask start this task after their own successes to redraw the profile. The last raw
 * ViewResult is kept for getEntity, and a loading indicator spans the request until doAfter.
 */
package com.belnorex.haile19.task;

import android.util.Log;

import com.belnorex.haile19.ApiUrls;
import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.activity.PersonInfoActivity;
import com.belnorex.haile19.model.RecGiftsModel;
import com.belnorex.haile19.model.UserTotal;
import com.belnorex.haile19.net.BaseTask;
import com.belnorex.haile19.net.ViewResult;
import com.belnorex.haile19.net.okhttp.OkHttpUtils;
import com.belnorex.haile19.util.JsonUtil;
import com.belnorex.haile19.util.StringUtil;

import java.util.List;

import rx.schedulers.Schedulers;
import rx.Observable;

public class UserTotalTask extends BaseTask {
    BaseActivity activity;
    ViewResult result;

    public void setResult(ViewResult result) {
        this.result = result;
    }

    public ViewResult getResult() {
        return result;
    }

    public UserTotalTask(BaseActivity activity) {
        this.activity = activity;
    }

    public void requestUserTotal(long userId) {
        putParam(ApiUrls.getUserParams());
        putParam("tuid", userId + "");
        activity.showLoading(activity);
        request(OkHttpUtils.get());
    }

    @Override
    public String getUrl() {
        return ApiUrls.userIndexUrl;
    }

    @Override
    public void doSuccess(ViewResult viewResult, String msg) {
        setResult(viewResult);
        if (!StringUtil.isBlank(msg)) {
            activity.showCustomToast(msg);
        }
        Log.d("TAG", "个人信息===" + viewResult.getData().toString());
        UserTotal model = JsonUtil.Json2T(viewResult.getData().toString(), UserTotal.class);
        // Both checks are needed: the chain starts from getUserInfo, and UpdateLocalUserFunc reads
        // that user's id.
        if (model == null || model.getUserInfo() == null) {
            activity.showCustomToast("返回数据异常");
            return;
        }

        // refresh the cached own user if needed, then fill the profile screen
        Observable.just(model.getUserInfo())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .map(new UpdateLocalUserFunc(this))
                .subscribe(new UserTotalCallback(this, model),
                        new ShowTotalErrorCallback(this));
    }

    @Override
    public void doFail(ViewResult viewResult, String msg) {
        setResult(viewResult);
        activity.showCustomToast(msg);

        // On failure the profile screen's photo and gift sections get an empty state; the casts on
        // null pick the showPhotos and showGifts overloads.
        if(activity instanceof PersonInfoActivity){
            ((PersonInfoActivity) activity).showPhotos(false,(List) null);
            ((PersonInfoActivity) activity).showGifts(false, (RecGiftsModel) null);
        }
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
