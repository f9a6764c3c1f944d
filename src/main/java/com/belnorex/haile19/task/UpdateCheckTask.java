/*
 * Checks the boot configuration for an app update and signals the outcome through a Handler.
 * checkUpdate shows a loader and sends the user parameters by GET to the same URL ConfigTask uses.
 * If the parsed ConfigModel holds an update with a non-blank url, its version is saved to
 * preferences and an UpdateDialogRunnable is posted to the handler. Otherwise, and on failure, the
 * handler gets an empty message with what 0. doAfter hides the loader.
 */
package com.belnorex.haile19.task;

import android.os.Handler;

import com.belnorex.haile19.ApiUrls;
import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.model.ConfigModel;
import com.belnorex.haile19.model.UpdateModel;
import com.belnorex.haile19.net.BaseTask;
import com.belnorex.haile19.net.ViewResult;
import com.belnorex.haile19.net.okhttp.OkHttpUtils;
import com.belnorex.haile19.util.JsonUtil;
import com.belnorex.haile19.util.PropertiesUtil;
import com.belnorex.haile19.util.StringUtil;

/**
 * 检查版本更新
 */
public class UpdateCheckTask extends BaseTask {

    /**
     * The handler and activity are package-private so UpdateDialogRunnable can read them from the
     * task.
     */
    Handler handler;
    BaseActivity activity;


    @Override
    public Object getEntity() {
        //数据
        return this.getResult();
    }

    public UpdateCheckTask(BaseActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    public void checkUpdate() {
        this.putParam(ApiUrls.getUserParams());
        activity.showLoading(activity);
        this.request(OkHttpUtils.get());
    }

    @Override
    public String getUrl() {
        return ApiUrls.bootConfigUrl;
    }

    @Override
    public void doSuccess(ViewResult aResult, String aMsg) {
        // The ConfigModel is parsed only to reach its update section. Nothing else from the
        // configuration is used here.
        UpdateModel updateModel = JsonUtil.Json2T(aResult.getData().toString(), ConfigModel.class).getUpdate();
        if (updateModel != null && StringUtil.isNotBlank(updateModel.getUrl())) {
            // The version is stored before the dialog is posted, so preferences hold it even if
            // showing the dialog later fails.
            PropertiesUtil.getInstance().setString(PropertiesUtil.SpKey.APP_Version, updateModel.getVersion());
            // Posting runs the dialog on the handler's thread instead of inside this callback.
            handler.post(new UpdateDialogRunnable(this, updateModel));
        }else{
            // This is the same what-0 message doFail sends, so the handler receives one signal
            // whether there is no update or the request failed.
            handler.sendEmptyMessage(0);//触发检测后面东西
        }
    }

    @Override
    public void doFail(ViewResult aResult, String aMsg) {
        activity.showCustomToast(aMsg);
        handler.sendEmptyMessage(0);//触发检测后面东西
    }

    @Override
    public void doAfter() {
        activity.dismissLoading();
    }

    @Override
    public void doLogin() {

    }

    public ViewResult getResult() {
        return null;
    }
}
