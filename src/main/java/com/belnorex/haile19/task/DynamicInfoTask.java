/*
 * Submits a comment on a post from the post detail screen. submitInfo posts the shared user
 * parameters and a param string built by the caller, behind a loading indicator. On success any
 * server message is toasted and the input box is cleared. On failure only the message is shown,
 * and doAfter hides the loader.
 */
package com.belnorex.haile19.task;

import com.belnorex.haile19.ApiUrls;
import com.belnorex.haile19.activity.DynamicInfoActivity;
import com.belnorex.haile19.net.BaseTask;
import com.belnorex.haile19.net.ViewResult;
import com.belnorex.haile19.net.okhttp.OkHttpUtils;
import com.belnorex.haile19.util.StringUtil;

/**
 * 动态互动-提交评论
 */
public class DynamicInfoTask extends BaseTask {

    private DynamicInfoActivity activity;

    @Override
    public Object getEntity() {
        //数据
        return this.getResult();
    }

    public DynamicInfoTask(DynamicInfoActivity activity) {
        this.activity = activity;
    }

    public void submitInfo(String param) {
        this.putParam(ApiUrls.getUserParams());
        this.putParam("param", param);
        activity.showLoading(activity);
        this.request(OkHttpUtils.post());
    }

    @Override
    public String getUrl() {
        return ApiUrls.commentAddUrl;
    }

    @Override
    public void doSuccess(ViewResult aResult, String aMsg) {
        if (!StringUtil.isBlank(aMsg)) {
            activity.showCustomToast(aMsg);
        }

        // The input is cleared only on success, so text from a failed submission stays in the box
        // for another try.
        activity.clearInput();
    }

    @Override
    public void doFail(ViewResult aResult, String aMsg) {
        activity.showCustomToast(aMsg);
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
