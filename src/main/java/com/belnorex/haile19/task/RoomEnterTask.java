/*
 * Joins a group room in steps. joinRoom records the group, registers the activity as pending with
 * the application and sends a GET to the join URL. On success the response data is parsed into the
 * shared AppGlobals.currentRoom. The task then either applies for IM group membership first, with
 * JoinGroupCallback calling back into enterRoom, or enters the room at once. An empty failure
 * message opens a password dialog whose PasswordComputeCallback retries through the application;
 * other failures clear currentRoom.
 */
package com.belnorex.haile19.task;

import android.util.Log;

import com.tencent.TIMGroupManager;
import com.belnorex.haile19.ApiUrls;
import com.belnorex.haile19.AppGlobals;
import com.belnorex.haile19.MCApplication;
import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.activity.RoomCreateActivity;
import com.belnorex.haile19.manager.ChatManager;
import com.belnorex.haile19.dialog.password.PasswordDialog;
import com.belnorex.haile19.model.room.RoomModel;
import com.belnorex.haile19.net.BaseTask;
import com.belnorex.haile19.net.ViewResult;
import com.belnorex.haile19.net.okhttp.OkHttpUtils;
import com.belnorex.haile19.util.JsonUtil;
import com.belnorex.haile19.util.StringUtil;

/**
 * 加入房间
 */
public class RoomEnterTask extends BaseTask {

    /**
     * Package-visible so PasswordComputeCallback can read the activity and groupId for its retry.
     */
    BaseActivity activity;
    int groupId;
    private boolean applyJoin;

    @Override
    public Object getEntity() {
        return buildEntity();
    }

    public RoomEnterTask(BaseActivity activity) {
        this.activity = activity;
    }

    public void joinRoom(int groupId, String passWord, boolean apply) {
        this.groupId = groupId;
        this.applyJoin = apply;

        MCApplication.getInstance().setPendingActivity(activity);

        putParam(ApiUrls.getUserParams());
        putParam("groupId", "" + groupId);
        putParam("passwd", "" + passWord);

        // With no activity nothing is requested and no loading indicator is shown, though the
        // pending activity and parameters are already set.
        if (activity != null) {
            activity.showLoading(activity);
            request(OkHttpUtils.get());
        }
    }

    @Override
    public String getUrl() {
        return ApiUrls.groupJoinUrl;
    }

    @Override
    public void doSuccess(ViewResult result, String msg) {

        if (!StringUtil.isBlank(msg)) {
            activity.showCustomToast(msg);
        }

        // Stored globally before any check, so enterRoom, possibly called later from the IM
        // callback, reads this same room.
        AppGlobals.currentRoom = JsonUtil.Json2T(result.getData().toString(),
                RoomModel.class);

        if (AppGlobals.currentRoom != null && AppGlobals.currentRoom.getGroup() != null) {
            // 需要时先申请加群，成功后再进入房间
            if (applyJoin) {
                Log.d("TAG","======================" + AppGlobals.currentRoom.getGroup().getGroupId());
                TIMGroupManager.getInstance().applyJoinGroup(
                        "" + AppGlobals.currentRoom.getGroup().getGroupId(), "", new JoinGroupCallback(this));
            } else {
                enterRoom();
            }
        } else {
            onJoinFailed("");
        }
    }

    /**
     * Does nothing unless currentRoom has both a group and a user. A RoomCreateActivity is closed
     * once the chat manager has entered the room; other activities stay open.
     */
    final void enterRoom() {
        if (AppGlobals.currentRoom != null
                && AppGlobals.currentRoom.getGroup() != null
                && AppGlobals.currentRoom.getUser() != null) {

            ChatManager.getInstance().enterRoom(false,
                    AppGlobals.currentRoom.getGroup().getGroupId(),
                    AppGlobals.currentRoom.getUser().getUserId());

            if (activity instanceof RoomCreateActivity) {
                activity.finish();
            }
        }
    }

    @Override
    public void doFail(ViewResult result, String msg) {
        // 消息为空时弹出密码输入框
        if (msg.equals("")) {
            new PasswordDialog(activity, true, new PasswordComputeCallback(this)).showDialog();
            MCApplication.getInstance().hideSuspensionWindow();
            activity.dismissLoading();
        } else {
            onJoinFailed(msg);
        }
    }

    final void onJoinFailed(String msg) {
        activity.showCustomToast(msg);
        activity.dismissLoading();

        // With the shared room cleared, a later enterRoom call finds nothing to enter.
        AppGlobals.currentRoom = null;
    }

    @Override
    public void doAfter() {

    }

    @Override
    public void doLogin() {
        activity.logout();
    }

    public ViewResult buildEntity() {
        return null;
    }
}
