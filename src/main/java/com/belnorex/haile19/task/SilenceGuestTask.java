/*
 * Posts a seat-leave request for one group, shows a loading indicator while it runs, and toasts
 * the server's text. Each constructor serves one starting point. Built with a fragment, success
 * also hides that fragment's mic. Built with only an activity, fragment stays null and success
 * just toasts. doAfter dismisses the loading that silence() showed.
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
 * 下麦
 * The current user leaves the seat they hold. Started from the seat card and the voice page (the
 * mic button is then hidden) and from the floating window's dialog outside the room.
 */
public class SilenceGuestTask extends BaseTask {

    /**
     * Null when built from an activity alone; doSuccess checks it before calling hideMic.
     */
    private RoomVoiceChatFragment fragment;
    private BaseActivity activity;

    public SilenceGuestTask(RoomVoiceChatFragment fragment) {
        this.fragment = fragment;
        this.activity = (BaseActivity) fragment.getActivity();
    }

    public SilenceGuestTask(BaseActivity activity) {
        this.activity = activity;
    }

    public void silence(int groupId) {
        putParam(ApiUrls.getUserParams());
        putParam("groupId", "" + groupId);
        // Shown before the request starts, so doAfter's dismissLoading has something to close.
        activity.showLoading(activity);
        request(OkHttpUtils.post());
    }

    @Override
    public String getUrl() {
        return ApiUrls.seatUnderUrl;
    }

    @Override
    public void doSuccess(ViewResult result, String msg) {
        if (!StringUtil.isBlank(msg)) {
            activity.showCustomToast(msg);
        }
        if (fragment != null) {
            fragment.hideMic();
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
        activity.logout();
    }

    @Override
    public Object getEntity() {
        return null;
    }
}
