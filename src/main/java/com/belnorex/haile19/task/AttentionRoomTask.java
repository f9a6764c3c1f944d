/*
 * Fetches a page of followed rooms for a fragment and hands the parsed RoomModel list back to it.
 * loadRooms records loadMore, adds the user parameters, a ctime cursor and a page size of 20, and
 * sends a GET to groupFollowListUrl. doSuccess parses the response data and passes it on with that
 * same loadMore flag, and doAfter ends the fragment's refresh.
 */
package com.belnorex.haile19.task;

import com.belnorex.haile19.ApiUrls;
import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.activity.fragment.AttenFragment;
import com.belnorex.haile19.model.room.RoomModel;
import com.belnorex.haile19.net.BaseTask;
import com.belnorex.haile19.net.ViewResult;
import com.belnorex.haile19.net.okhttp.OkHttpUtils;
import com.belnorex.haile19.util.JsonUtil;
import com.belnorex.haile19.util.StringUtil;

import java.util.List;

public class AttentionRoomTask extends BaseTask {

    /**
     * fragment receives the list and the end of refreshing; activity is used only for toasts.
     */
    private AttenFragment fragment;
    private BaseActivity activity;
    /**
     * Set by the latest loadRooms call and read back in doSuccess, so showRoomList gets the flag
     * the request was made with.
     */
    private boolean loadMore;

    @Override
    public Object getEntity() {
        return newEntity();
    }

    public AttentionRoomTask(AttenFragment fragment) {
        this.fragment = fragment;
        // getActivity returns null while the fragment is not attached, so the task must be built
        // after attachment.
        activity = (BaseActivity) fragment.getActivity();
    }

    public void loadRooms(long ctime, boolean loadMore) {
        this.loadMore = loadMore;
        putParam(ApiUrls.getUserParams());
        // The cursor is passed through unchanged as text; for example ctime 0 is sent as "0".
        putParam("ctime", String.valueOf(ctime));
        putParam("size", "20");
        request(OkHttpUtils.get());
    }

    @Override
    public String getUrl() {
        return ApiUrls.groupFollowListUrl;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void doSuccess(ViewResult viewResult, String tips) {
        if (!StringUtil.isBlank(tips)) {
            activity.showCustomToast(tips);
        }
        if (viewResult != null && viewResult.getData() != null) {
            List list = JsonUtil.Json2List(viewResult.getData().toString(), RoomModel.class);
            fragment.showRoomList(list, loadMore);
        } else {
            // A null viewResult or null data still reaches showRoomList, as a null list, so the
            // fragment must accept null.
            fragment.showRoomList(null, loadMore);

        }
    }

    @Override
    public void doFail(ViewResult viewResult, String tips) {
        activity.showCustomToast(tips);
    }

    @Override
    public void doAfter() {
        fragment.endRefreshing();
    }

    @Override
    public void doLogin() {
    }

    public ViewResult newEntity() {
        return null;
    }
}
