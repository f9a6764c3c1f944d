/*
 * Posts a mute change for one seat of a voice room, with a loading dialog shown from the call
 * until doAfter closes it. Success and failure only show a toast; the task leaves the seat view
 * alone.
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
 * 麦位声音修改
 * Mutes (1) or unmutes (0) a seat. The new state reaches every member, this one included, as the
 * server's STATE message.
 */
public class SeatSoundTask extends BaseTask {

    private BaseActivity activity;

    public SeatSoundTask(RoomVoiceChatFragment fragment) {
        // Only the activity is kept. The fragment must be attached when the task is built, since
        // getActivity returns null otherwise.
        this.activity = (BaseActivity) fragment.getActivity();
    }

    public void setSound(int groupId, int index, int sound) {
        putParam(ApiUrls.getUserParams());
        putParam("groupId", "" + groupId);
        putParam("index", "" + index);
        putParam("sound", "" + sound);
        // The dialog opens before the request starts, so it covers the whole round trip.
        activity.showLoading(activity);
        request(OkHttpUtils.post());
    }

    @Override
    public String getUrl() {
        return ApiUrls.seatSoundUpdateUrl;
    }

    @Override
    public void doSuccess(ViewResult result, String msg) {
        // The reply's data is not read; the seat view waits for the state message.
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
