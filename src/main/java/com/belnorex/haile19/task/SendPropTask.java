/*
 * Posts the use of one prop in one group room and reports the outcome only through toasts on the
 * prop panel's activity; the animation itself is never started here. sendProp adds the common user
 * params, groupId and propId, then posts to groupPropUseUrl. A blank success message shows
 * nothing, while a failure always toasts, and doLogin logs the activity out.
 */
package com.belnorex.haile19.task;

import com.belnorex.haile19.ApiUrls;
import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.dialog.room.RoomPropView;
import com.belnorex.haile19.net.BaseTask;
import com.belnorex.haile19.net.ViewResult;
import com.belnorex.haile19.net.okhttp.OkHttpUtils;
import com.belnorex.haile19.util.StringUtil;

/**
 * 使用道具
 * Uses a room game prop (propId 1..6 in the prop panel's order). The server draws the result and
 * sends it to the room as a PROP message, which plays the animation.
 */
public class SendPropTask extends BaseTask {

    private BaseActivity activity;

    public SendPropTask(RoomPropView propView) {
        // The activity is read once, when the task is built, so every later toast and logout goes
        // to the activity the panel had at that moment.
        this.activity = propView.getActivity();
    }

    public void sendProp(int groupId, int propId) {
        putParam(ApiUrls.getUserParams());
        putParam("groupId", "" + groupId);
        putParam("propId", "" + propId);
        request(OkHttpUtils.post());
    }

    @Override
    public String getUrl() {
        return ApiUrls.groupPropUseUrl;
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
