/*
 * Changes a room's lock state through the group update URL, posting groupId, the lock value and
 * the password. The lock value is kept in lockType so doSuccess can choose the toast and write the
 * same value into the shared AppGlobals.currentRoom group.
 */
package com.belnorex.haile19.task;

import com.belnorex.haile19.ApiUrls;
import com.belnorex.haile19.AppGlobals;
import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.net.BaseTask;
import com.belnorex.haile19.net.ViewResult;
import com.belnorex.haile19.net.okhttp.OkHttpUtils;

/**
 * 设置房间密码
 */
public class RoomLockTask extends BaseTask {

    private BaseActivity activity;
    private int lockType;

    @Override
    public Object getEntity() {
        return buildEntity();
    }

    public RoomLockTask(BaseActivity activity) {
        this.activity = activity;
    }

    public void setLock(int groupId, int lock, String password) {

        // Saved because the response handler has no other access to the requested value.
        this.lockType = lock;

        putParam(ApiUrls.getUserParams());
        putParam("groupId", "" + groupId);
        putParam("lock", "" + lock);
        putParam("passwd", password);

        request(OkHttpUtils.post());
    }

    @Override
    public String getUrl() {
        return ApiUrls.groupUpdateUrl;
    }

    @Override
    public void doSuccess(ViewResult result, String msg) {

        String showMsg = "";
        // lockType 0 shows the unlocked message and 1 the locked message; any other value leaves
        // the toast text empty while the lock value is still stored.
        if(lockType == 0){
            showMsg = "房间解密成功";
        }else if(lockType == 1){
            showMsg = "房间加密成功";
        }
        AppGlobals.currentRoom.getGroup().setLock(lockType);
        activity.showCustomToast(showMsg);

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

    }

    public ViewResult buildEntity() {
        return null;
    }
}
