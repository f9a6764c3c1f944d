/*
 * Posts the purchase of an item for a group room, sending the user parameters, groupId and itemId
 * to the URL from getUrl. The task is built from RoomVoiceChatFragment and uses the fragment's
 * hosting activity, cast to BaseActivity, for loading and toasts. Success toasts only a non-blank
 * message, failure toasts the message, and doAfter hides the loading indicator.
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
 * 购买道具
 */
public class RoomItemBuyTask extends BaseTask {

    private RoomVoiceChatFragment fragment;
    private BaseActivity activity;

    @Override
    public Object getEntity() {
        return buildEntity();
    }

    public RoomItemBuyTask(RoomVoiceChatFragment fragment) {
        this.fragment = fragment;
        // Read once at construction, so the fragment must already be attached to a BaseActivity
        // host; a detached fragment leaves activity null, and another host type fails the cast.
        activity = (BaseActivity) fragment.getActivity();
    }

    public void buyItem(int groupId, int itemId) {

        putParam(ApiUrls.getUserParams());
        putParam("groupId", "" + groupId);
        putParam("itemId", "" + itemId);

        activity.showLoading(activity);
        request(OkHttpUtils.post());
    }

    @Override
    public String getUrl() {
        return ApiUrls.faceUseUrl;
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
