/*
 * Posts the verification media through the user-update endpoint, together with the user
 * parameters. On success it shows the server message, or a default notice when that is blank, and
 * finishes the screen. On failure it only shows the message. doAfter removes the loading dialog
 * the screen opened, and a login-required answer logs out.
 */
package com.belnorex.haile19.task;

import com.belnorex.haile19.ApiUrls;
import com.belnorex.haile19.activity.AuthConfirmActivity;
import com.belnorex.haile19.net.BaseTask;
import com.belnorex.haile19.net.ViewResult;
import com.belnorex.haile19.net.okhttp.OkHttpUtils;
import com.belnorex.haile19.util.StringUtil;

/**
 * 真人认证
 * Submits the uploaded photos for real-person verification and closes the screen on success. The
 * screen shows the loading dialog before the upload; doAfter closes it.
 */
public class AuthSubmitter extends BaseTask {

    private AuthConfirmActivity activity;

    public AuthSubmitter(AuthConfirmActivity activity) {
        this.activity = activity;
    }

    /**
     * @param userPic   URL of the new profile photo, "" to keep the current one
     * @param authPic   URL of the verification photo
     * @param authVideo URL of a verification video, "" for none
     * @param videoTime length of that video in ms, 0 for none
     */
    public void submit(String userPic, String authPic, String authVideo, long videoTime) {
        putParam(ApiUrls.getUserParams());
        // Empty strings are sent as they are; a null argument becomes the text "null".
        putParam("userPic", "" + userPic);
        putParam("authPic", "" + authPic);
        putParam("authVideo", "" + authVideo);
        // Without a video, 0 is sent as "0".
        putParam("authVideoTime", "" + videoTime);
        request(OkHttpUtils.post());
    }

    @Override
    public String getUrl() {
        return ApiUrls.userUpdateUrl;
    }

    @Override
    public void doSuccess(ViewResult result, String msg) {
        activity.showCustomToast(StringUtil.isBlank(msg) ? "提交成功,请等待审核" : msg);
        // The toast is shown before finish(), and it stays visible after the screen closes.
        activity.finish();
    }

    @Override
    public void doFail(ViewResult result, String msg) {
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
        return null;
    }
}
