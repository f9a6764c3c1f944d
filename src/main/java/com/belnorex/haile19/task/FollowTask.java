/*
 * Posts a follow or unfollow for one target user, with a loading indicator shown from the request
 * until doAfter dismisses it. The chosen direction is kept in a field so that, on success, a
 * PersonInfoActivity host can switch its follow state to match.
 */
package com.belnorex.haile19.task;

import com.belnorex.haile19.ApiUrls;
import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.activity.PersonInfoActivity;
import com.belnorex.haile19.net.BaseTask;
import com.belnorex.haile19.net.ViewResult;
import com.belnorex.haile19.net.okhttp.OkHttpUtils;
import com.belnorex.haile19.util.StringUtil;

/**
 * Follows or unfollows another user: from their profile screen, a room seat card or a dynamic.
 * Screens other than the profile learn the result through setTaskListener.
 */
public class FollowTask extends BaseTask {
    private BaseActivity activity;
    /**
     * Remembered from requestFollow for doSuccess; the server sees it as "1" for follow and "0"
     * for unfollow.
     */
    private boolean follow;

    public FollowTask(BaseActivity activity) {
        this.activity = activity;
    }

    public void requestFollow(long toUserId, boolean follow) {
        this.follow = follow;
        putParam(ApiUrls.getUserParams());
        putParam("tuid", toUserId + "");
        putParam("follow", follow ? "1" : "0");
        activity.showLoading(activity);
        request(OkHttpUtils.post());
    }

    @Override
    public String getUrl() {
        return ApiUrls.followOperateUrl;
    }

    @Override
    public void doSuccess(ViewResult viewResult, String msg) {
        if (!StringUtil.isBlank(msg)) {
            activity.showCustomToast(msg);
        }
        // Other hosts get only the optional toast; nothing else is updated here.
        if (activity instanceof PersonInfoActivity) {
            ((PersonInfoActivity) activity).setFollowState(follow);
        }
    }

    @Override
    public void doFail(ViewResult viewResult, String msg) {
        // The server message is not shown; the same fixed text appears for every failure.
        activity.showCustomToast("关注失败");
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
        return emptyResult();
    }

    public ViewResult emptyResult() {
        return null;
    }
}
