/*
 * Posts a lock change for one seat of a voice room while the hosting activity shows a loading
 * dialog. The task changes nothing on screen itself: success and failure only show a toast, and
 * doAfter closes the dialog.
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
 * 麦位状态修改
 * Closes (1) or reopens (0) a seat. The new state reaches every member, this one included, as the
 * server's STATE message.
 */
public class LockSeatTask extends BaseTask {

    private BaseActivity activity;

    public LockSeatTask(RoomVoiceChatFragment fragment) {
        // The activity is taken once, here. The fragment must already be attached, since
        // getActivity returns null otherwise and the later dialog calls depend on it.
        this.activity = (BaseActivity) fragment.getActivity();
    }

    public void setLock(int groupId, int index, int state) {
        putParam(ApiUrls.getUserParams());
        putParam("groupId", "" + groupId);
        putParam("index", "" + index);
        putParam("state", "" + state);
        // The dialog opens before the request starts and stays open until doAfter closes it.
        activity.showLoading(activity);
        request(OkHttpUtils.post());
    }

    @Override
    public String getUrl() {
        return ApiUrls.seatStateUpdateUrl;
    }

    @Override
    public void doSuccess(ViewResult result, String msg) {
        // No seat data is read from the reply; the seat view waits for the state message.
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
        activity.logout();
    }

    @Override
    public Object getEntity() {
        return null;
    }
}
