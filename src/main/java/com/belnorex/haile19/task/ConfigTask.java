/*
 * Requests the startup configuration from the boot config URL with the shared user parameters and
 * parses the response data into a ConfigModel. Any non-blank server message is toasted on the host
 * activity. The same URL is also requested by UpdateCheckTask. The fail, after and login callbacks
 * have empty bodies, so failures here show nothing.
 */
package com.belnorex.haile19.task;

import com.belnorex.haile19.ApiUrls;
import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.model.ConfigModel;
import com.belnorex.haile19.net.BaseTask;
import com.belnorex.haile19.net.ViewResult;
import com.belnorex.haile19.net.okhttp.OkHttpUtils;
import com.belnorex.haile19.util.JsonUtil;
import com.belnorex.haile19.util.StringUtil;

/**
 * 获取启动配置
 */
public class ConfigTask extends BaseTask {

    private BaseActivity activity;

    @Override
    public Object getEntity() {
        //数据
        return this.getResult();
    }

    public ConfigTask(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * No loading indicator is shown here, so the request runs without blocking the screen.
     */
    public void loadConfig() {
        this.putParam(ApiUrls.getUserParams());
        this.request(OkHttpUtils.get());
    }

    @Override
    public String getUrl() {
        return ApiUrls.bootConfigUrl;
    }

    @Override
    public void doSuccess(ViewResult aResult, String aMsg) {
        if (!StringUtil.isBlank(aMsg)) {
            activity.showCustomToast(aMsg);
        }

        // Null data returns early, so Json2T is only called with a real payload.
        if (aResult.getData() == null) {
            return;
        }
        ConfigModel configModel=JsonUtil.Json2T(aResult.getData().toString(), ConfigModel.class);
        if (configModel != null && configModel.getUpdate()!=null){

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
