/*
 * Fetches the room tag list, stores it in the shared global tag list, and then tells the
 * room-create screen to refresh. Failures show a toast, and a login prompt logs the user out.
 */
package com.belnorex.haile19.task;

import com.belnorex.haile19.ApiUrls;
import com.belnorex.haile19.AppGlobals;
import com.belnorex.haile19.activity.RoomCreateActivity;
import com.belnorex.haile19.model.TagModel;
import com.belnorex.haile19.net.BaseTask;
import com.belnorex.haile19.net.ViewResult;
import com.belnorex.haile19.net.okhttp.OkHttpUtils;
import com.belnorex.haile19.util.JsonUtil;

/**
 * 房间标签
 * Loads the room tags into AppGlobals.tagList, then the create screen shows them.
 */
public class GroupTagListTask extends BaseTask {

    private RoomCreateActivity activity;

    public GroupTagListTask(RoomCreateActivity activity) {
        this.activity = activity;
    }

    public void load() {
        putParam(ApiUrls.getUserParams());
        request(OkHttpUtils.get());
    }

    @Override
    public String getUrl() {
        return ApiUrls.groupTagListUrl;
    }

    @Override
    public void doSuccess(ViewResult result, String msg) {
        if (result.getData() != null) {
            // Order matters: showTags takes no arguments and reads the tags from AppGlobals, so
            // setTagList must run first.
            AppGlobals.setTagList(JsonUtil.Json2List(result.getData().toString(), TagModel.class));
            activity.showTags();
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
