/*
 * Creates a group from a name and a tag id while a loading indicator is shown. When the reply
 * parses into a group, the task stores the new group id on the current user, enters that group's
 * room and closes the calling activity. On failure it shows the tips and hides the loading
 * indicator.
 */
package com.belnorex.haile19.task;

import com.belnorex.haile19.ApiUrls;
import com.belnorex.haile19.AppGlobals;
import com.belnorex.haile19.MCApplication;
import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.model.room.GroupModel;
import com.belnorex.haile19.net.BaseTask;
import com.belnorex.haile19.net.ViewResult;
import com.belnorex.haile19.net.okhttp.OkHttpUtils;
import com.belnorex.haile19.util.JsonUtil;
import com.belnorex.haile19.util.StringUtil;

public class CreateGroupTask extends BaseTask {

    private BaseActivity activity;

    public CreateGroupTask(BaseActivity activity) {
        this.activity = activity;
    }

    public void createGroup(String name, int tagId) {
        putParam(ApiUrls.getUserParams());
        // The name goes through contentFilter before it is sent; the tag id is sent as a decimal
        // string, so 7 becomes "7".
        putParam("name", StringUtil.contentFilter(name));
        putParam("tagId", "" + tagId);
        activity.showLoading(activity);
        request(OkHttpUtils.post());
    }

    @Override
    public Object getEntity() {
        return defaultResult();
    }

    @Override
    public String getUrl() {
        return ApiUrls.groupCreateUrl;
    }

    @Override
    public void doSuccess(ViewResult result, String tips) {
        if (!StringUtil.isBlank(tips)) {
            activity.showCustomToast(tips);
        }

        // getData() may be absent; no group is parsed then.
        GroupModel group = result.getData() == null ? null
                : JsonUtil.Json2T(result.getData().toString(), GroupModel.class);
        // group is null when the data is missing or unparseable; in that case the activity stays
        // open and only the tips toast appears.
        if (group != null) {
            // The group id is stored on the current user before the room is entered, so the room
            // code can already read it.
            AppGlobals.getCurrentUser().setGroupId(group.getGroupId());
            MCApplication.getInstance().enterGroupRoom(activity, group.getGroupId(), "");
            activity.finish();
        }
    }

    @Override
    public void doFail(ViewResult result, String tips) {
        activity.showCustomToast(tips);
        // Loading is hidden here because doAfter is empty in this task.
        activity.dismissLoading();
    }


    @Override
    public void doAfter() {
    }

    @Override
    public void doLogin() {

    }

    public ViewResult defaultResult() {
        return null;
    }
}
