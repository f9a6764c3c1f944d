/*
 * Asks the server whether the current user may chat with a given user and applies the answer to
 * the chat screen. checkPermission sends the user parameters and the target id by GET behind a
 * loading indicator. doSuccess parses the data into a ChatPermissionModel and passes it to
 * applyChatPermission. doAfter hides the loader, and doLogin logs the user out.
 */
package com.belnorex.haile19.task;

import com.belnorex.haile19.ApiUrls;
import com.belnorex.haile19.activity.ChatActivity;
import com.belnorex.haile19.model.ChatPermissionModel;
import com.belnorex.haile19.net.BaseTask;
import com.belnorex.haile19.net.ViewResult;
import com.belnorex.haile19.net.okhttp.OkHttpUtils;
import com.belnorex.haile19.util.JsonUtil;
import com.belnorex.haile19.util.StringUtil;

/**
 * 聊天权限查询
 */
public class ChatPermissionTask extends BaseTask {

    private ChatActivity activity;

    @Override
    public Object getEntity() {
        //数据
        return this.getResult();
    }

    public ChatPermissionTask(ChatActivity activity) {
        this.activity = activity;
    }

    public void checkPermission(long tuid) {
        this.putParam(ApiUrls.getUserParams());
        this.putParam("tuid", "" + tuid);
        activity.showLoading(activity);
        this.request(OkHttpUtils.get());
    }

    @Override
    public String getUrl() {
        return ApiUrls.chatPermissUrl;
    }

    @Override
    public void doSuccess(ViewResult aResult, String aMsg) {
        if (!StringUtil.isBlank(aMsg)) {
            activity.showCustomToast(aMsg);
        }

        // A non-blank server message is still toasted before this guard. With no result or no
        // data, nothing is applied to the screen.
        if (aResult == null || aResult.getData() == null) {
            return;
        }
        ChatPermissionModel model = JsonUtil.Json2T(aResult.getData().toString(), ChatPermissionModel.class);
        // A null model is skipped, so applyChatPermission never receives null from this task.
        if (model != null) {
            activity.applyChatPermission(model);
        }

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
        // Unlike several sibling tasks, this one logs the user out when BaseTask routes to
        // doLogin.
        activity.logout();
    }

    public ViewResult getResult() {
        return null;
    }
}
