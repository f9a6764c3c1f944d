/*
 * Posts a seat operation for the voice chat fragment. selectSeat sends the user parameters,
 * groupId and seat index to the URL from getUrl while the host activity shows loading. Success
 * toasts only a non-blank message, failure toasts the message, and doAfter hides the loading
 * indicator.
 */
package com.belnorex.haile19.task;

import com.belnorex.haile19.ApiUrls;
import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.activity.fragment.RoomVoiceChatFragment;
import com.belnorex.haile19.net.BaseTask;
import com.belnorex.haile19.net.ViewResult;
import com.belnorex.haile19.net.okhttp.OkHttpUtils;
import com.belnorex.haile19.util.StringUtil;

/**
 * 麦位操作
 */
public class RoomSeatTask extends BaseTask {

    private RoomVoiceChatFragment fragment;
    private BaseActivity activity;

    private int index;

    @Override
    public Object getEntity() {
        return buildEntity();
    }

    public RoomSeatTask(RoomVoiceChatFragment fragment) {
        this.fragment = fragment;
        // The host activity is read once here, so the fragment must be attached to a BaseActivity
        // when the task is created.
        activity = (BaseActivity) fragment.getActivity();
    }

    public void selectSeat(int groupId, int index) {
        this.index = index;

        putParam(ApiUrls.getUserParams());
        putParam("groupId", "" + groupId);
        putParam("index", "" + index);
        activity.showLoading(activity);
        request(OkHttpUtils.post());
    }

    @Override
    public String getUrl() {
        return ApiUrls.seatKickUrl;
    }

    @Override
    public void doSuccess(ViewResult result, String msg) {
        if (!StringUtil.isBlank(msg)) {
            activity.showCustomToast(msg);
        }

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

    }

    public ViewResult buildEntity() {
        return null;
    }
}
