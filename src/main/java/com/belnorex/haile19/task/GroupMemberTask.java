/*
 * Loads the seat list of a voice room and passes it to the fragment's setSeats. Failure toasts and
 * logout on a login prompt go through the fragment's activity, captured when the task is built.
 * doAfter does nothing.
 */
package com.belnorex.haile19.task;

import com.belnorex.haile19.ApiUrls;
import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.activity.fragment.RoomVoiceChatFragment;
import com.belnorex.haile19.model.room.GroupSeatModel;
import com.belnorex.haile19.net.BaseTask;
import com.belnorex.haile19.net.ViewResult;
import com.belnorex.haile19.net.okhttp.OkHttpUtils;
import com.belnorex.haile19.util.JsonUtil;

import java.util.List;

/**
 * 麦位列表
 * Loads the room's eight guest seats (index 1..8) when the voice page opens.
 */
public class GroupMemberTask extends BaseTask {

    private RoomVoiceChatFragment fragment;
    private BaseActivity activity;

    public GroupMemberTask(RoomVoiceChatFragment fragment) {
        this.fragment = fragment;
        // The fragment must be attached when the task is built, because its activity is read only
        // once.
        this.activity = (BaseActivity) fragment.getActivity();
    }

    public void request(int groupId) {
        putParam(ApiUrls.getUserParams());
        putParam("groupId", "" + groupId);
        request(OkHttpUtils.get());
    }

    @Override
    public String getUrl() {
        return ApiUrls.seatListUrl;
    }

    @Override
    public void doSuccess(ViewResult result, String msg) {
        // Without data setSeats is not called, so the seats keep whatever they showed before.
        if (result.getData() != null) {
            List<GroupSeatModel> seats = JsonUtil.Json2List(result.getData().toString(), GroupSeatModel.class);
            // The parse result is passed unchanged, with no null check here.
            fragment.setSeats(seats);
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
