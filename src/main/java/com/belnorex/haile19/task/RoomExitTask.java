/*
 * Leaves a room. leaveRoom first records a pending group and password with the application, then
 * posts the user parameters and groupId to the logout URL without a loading indicator. On success
 * the application performs its own leave step. Failures are toasted against the application
 * context, because the task holds no activity.
 */
package com.belnorex.haile19.task;

import android.widget.Toast;

import com.belnorex.haile19.ApiUrls;
import com.belnorex.haile19.MCApplication;
import com.belnorex.haile19.net.BaseTask;
import com.belnorex.haile19.net.ViewResult;
import com.belnorex.haile19.net.okhttp.OkHttpUtils;

/**
 * 退出房间
 */
public class RoomExitTask extends BaseTask {

    @Override
    public Object getEntity() {
        return buildEntity();
    }

    public void leaveRoom(int groupId, int pengdingGroupId, String passWord) {

        MCApplication.getInstance().setPendingGroup(pengdingGroupId, passWord);

        putParam(ApiUrls.getUserParams());
        putParam("groupId", "" + groupId);

        request(OkHttpUtils.post());
    }

    @Override
    public String getUrl() {
        return ApiUrls.groupLogoutUrl;
    }

    @Override
    public void doSuccess(ViewResult result, String msg) {
        MCApplication.getInstance().leaveRoom();
    }

    @Override
    public void doFail(ViewResult result, String msg) {
        Toast.makeText(MCApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void doAfter() {

    }

    @Override
    public void doLogin() {

    }

    public ViewResult buildEntity() {
        return null;
    }
}
