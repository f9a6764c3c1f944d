/*
 * Saves edited room details from RoomSettingActivity. updateRoomInfo posts the group's id,
 * filtered name and topic, description, tags and lock fields to the update URL. On success any
 * server message is toasted, then a fixed success string, and the activity applies its edits;
 * failures toast the server message.
 */
package com.belnorex.haile19.task;

import com.belnorex.haile19.ApiUrls;
import com.belnorex.haile19.R;
import com.belnorex.haile19.activity.RoomSettingActivity;
import com.belnorex.haile19.model.TagModel;
import com.belnorex.haile19.model.room.GroupModel;
import com.belnorex.haile19.net.BaseTask;
import com.belnorex.haile19.net.ViewResult;
import com.belnorex.haile19.net.okhttp.OkHttpUtils;
import com.belnorex.haile19.util.StringUtil;

/**
 * 修改房间信息
 */
public class RoomInfoUpdateTask extends BaseTask {

    private RoomSettingActivity activity;

    @Override
    public Object getEntity() {
        return buildEntity();
    }

    public RoomInfoUpdateTask(RoomSettingActivity activity) {
        this.activity = activity;
    }

    public void updateRoomInfo(GroupModel model) {

        putParam(ApiUrls.getUserParams());
        putParam("groupId", "" + model.getGroupId());
        // Name and topic pass through StringUtil.contentFilter before sending; the description is
        // sent as-is, so a null description goes out as the text "null".
        putParam("name", StringUtil.contentFilter(model.getName()));
        putParam("topic", StringUtil.contentFilter(model.getTopic()));
        putParam("describe", "" + model.getDescribe());
        if (model.getTagModels() != null) {
            // putParam is called once per tag, so three tags produce three tagId calls; a null tag
            // list adds none.
            for (TagModel tagModel : model.getTagModels()) {
                putParam("tagId", "" + tagModel.getTagId());
            }
        }

        putParam("lock", "" + -1);
        putParam("passwd", "");

        request(OkHttpUtils.post());
    }

    @Override
    public String getUrl() {
        return ApiUrls.groupUpdateUrl;
    }

    @Override
    public void doSuccess(ViewResult result, String msg) {

        if (!StringUtil.isBlank(msg)) {
            activity.showCustomToast(msg);
        }

        activity.showCustomToast(activity.getString(R.string.room_info_update_success));
        activity.applyEdits();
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
