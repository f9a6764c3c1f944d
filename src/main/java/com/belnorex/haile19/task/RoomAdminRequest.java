/*
 * Posts an admin grant or removal for one room member while a loading dialog is shown. The
 * constructor accepts any BaseActivity, and doSuccess reacts by the screen's type: the admin
 * screen resets its admin row, the admin list closes, and any other screen gets only the toast. A
 * failure shows a toast, doAfter closes the dialog and doLogin logs the user out.
 */
package com.belnorex.haile19.task;

import com.belnorex.haile19.ApiUrls;
import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.activity.RoomSetAdminActivity;
import com.belnorex.haile19.activity.RoomSetAdminListActivity;
import com.belnorex.haile19.net.BaseTask;
import com.belnorex.haile19.net.ViewResult;
import com.belnorex.haile19.net.okhttp.OkHttpUtils;
import com.belnorex.haile19.util.StringUtil;

/**
 * 修改群管理员
 * Makes a member the room's admin (type 1) or takes the role away (type 2). The member hears of
 * it from the server's MANAGE message.
 */
public class RoomAdminRequest extends BaseTask {

    private BaseActivity activity;

    public RoomAdminRequest(BaseActivity activity) {
        this.activity = activity;
    }

    public void setMemberPermission(int groupId, long userId, int type) {
        putParam(ApiUrls.getUserParams());
        putParam("groupId", "" + groupId);
        // The member's id is sent under the key tuid.
        putParam("tuid", "" + userId);
        putParam("type", "" + type);
        // The dialog opens before the request and closes in doAfter.
        activity.showLoading(activity);
        request(OkHttpUtils.post());
    }

    @Override
    public String getUrl() {
        return ApiUrls.groupAdminUpdateUrl;
    }

    @Override
    public void doSuccess(ViewResult result, String msg) {
        if (!StringUtil.isBlank(msg)) {
            activity.showCustomToast(msg);
        }
        // The constructor accepts any activity, so a screen of neither type gets no follow-up
        // beyond the toast.
        if (activity instanceof RoomSetAdminActivity) {
            ((RoomSetAdminActivity) activity).resetAdminRow();
        } else if (activity instanceof RoomSetAdminListActivity) {
            // Back on the admin screen, onResume reloads the members with the new admin.
            activity.finish();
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
