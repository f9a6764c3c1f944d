/*
 * Loads a group's member list for one of several screens and routes the parsed result by caller
 * type. The task is built either from RoomMsgChatFragment, whose host activity is also kept, or
 * directly from an activity; loadMembers sends groupId, ownerId and filter as a GET. doSuccess
 * parses the data into GroupMemberModel objects and hands them to whichever of the fragment,
 * HugUserActivity, RoomSetAdminActivity or RoomSetAdminListActivity is present. doAfter ends their
 * refresh states and hides loading.
 */
package com.belnorex.haile19.task;

import com.belnorex.haile19.ApiUrls;
import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.activity.HugUserActivity;
import com.belnorex.haile19.activity.RoomActivity;
import com.belnorex.haile19.activity.RoomSetAdminActivity;
import com.belnorex.haile19.activity.RoomSetAdminListActivity;
import com.belnorex.haile19.activity.fragment.RoomMsgChatFragment;
import com.belnorex.haile19.model.GroupMemberModel;
import com.belnorex.haile19.net.BaseTask;
import com.belnorex.haile19.net.ViewResult;
import com.belnorex.haile19.net.okhttp.OkHttpUtils;
import com.belnorex.haile19.util.JsonUtil;
import com.belnorex.haile19.util.StringUtil;

import java.util.List;

/**
 * 房间成员列表
 */
public class RoomMemberListTask extends BaseTask {

    private RoomMsgChatFragment fragment;
    private BaseActivity activity;

    @Override
    public Object getEntity() {
        return buildEntity();
    }

    /**
     * The host activity is captured at construction, so both fragment and activity are set and the
     * fragment must already be attached.
     */
    public RoomMemberListTask(RoomMsgChatFragment fragment) {
        this.fragment = fragment;
        activity = (BaseActivity) fragment.getActivity();
    }

    public RoomMemberListTask(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * 加载群聊成员列表
     */
    public void loadMembers(int groupId, long ownerId, int filter) {

        putParam(ApiUrls.getUserParams());
        putParam("groupId", "" + groupId);
        putParam("ownerId", "" + ownerId);
        putParam("filter", "" + filter);

        // RoomActivity callers get no loading indicator; every other caller does.
        if (!(activity instanceof RoomActivity)) {
            activity.showLoading(activity);
        }
        request(OkHttpUtils.get());
    }

    @Override
    public String getUrl() {
        return ApiUrls.groupMemberListUrl;
    }

    @Override
    public void doSuccess(ViewResult result, String msg) {

        if (!StringUtil.isBlank(msg)) {
            if (fragment != null) {
                ((BaseActivity) fragment.getActivity()).showCustomToast(msg);
            }

            if (activity != null) {
                activity.showCustomToast(msg);
            }
        }
        // Null data yields a null list that is still passed on to each matching receiver, so they
        // must accept null.
        List<GroupMemberModel> models = result.getData() == null ? null : JsonUtil.Json2List(result.getData().toString(),
                GroupMemberModel.class);

        if (fragment != null) {
            fragment.showOnlineMembers(models);
        }

        // The instanceof checks are independent; an activity matching none of the three types
        // receives no list.
        if (activity instanceof HugUserActivity) {
            ((HugUserActivity) activity).setMembers(models);
        }

        if (activity instanceof RoomSetAdminActivity) {
            ((RoomSetAdminActivity) activity).showMembers(models);
        }

        if (activity instanceof RoomSetAdminListActivity) {
            ((RoomSetAdminListActivity) activity).onMembersLoaded(models);
        }
    }

    @Override
    public void doFail(ViewResult result, String msg) {
        activity.showCustomToast(msg);
    }

    @Override
    public void doAfter() {
        if (fragment != null) {
            fragment.finishRefreshing();
        }
        if (activity instanceof HugUserActivity) {
            ((HugUserActivity) activity).endRefresh();
        }

        if (activity instanceof RoomSetAdminListActivity) {
            ((RoomSetAdminListActivity) activity).endRefresh();
        }
        // dismissLoading is called for every caller, including RoomActivity, which never showed
        // the indicator.
        activity.dismissLoading();
    }

    @Override
    public void doLogin() {

    }

    public ViewResult buildEntity() {
        return null;
    }
}
