/*
 * Requests the room list from groupHomeListUrl with a GET, passing score and size. The parsed
 * RoomModel list goes to RecommendFragment.showRooms together with the loadMore flag. When there
 * is no data, showRooms gets null instead. doAfter stops the fragment's refresh, and the activity
 * taken from the fragment is used for toasts.
 */
package com.belnorex.haile19.task;

import com.belnorex.haile19.ApiUrls;
import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.activity.fragment.RecommendFragment;
import com.belnorex.haile19.model.room.RoomModel;
import com.belnorex.haile19.net.BaseTask;
import com.belnorex.haile19.net.ViewResult;
import com.belnorex.haile19.net.okhttp.OkHttpUtils;
import com.belnorex.haile19.util.JsonUtil;
import com.belnorex.haile19.util.StringUtil;

import java.util.List;

public class RoomListTask extends BaseTask {

    private RecommendFragment fragment;
    /**
     * Echoed back to showRooms with the reply; each loadRooms call overwrites it.
     */
    private boolean loadMore = false;
    private BaseActivity activity;

    public RoomListTask(RecommendFragment fragment) {
        this.fragment = fragment;
        // Captured once at construction; the fragment has to be attached by then, because
        // getActivity() returns null otherwise.
        activity = (BaseActivity) fragment.getActivity();
    }

    public void loadRooms(int score, int size, boolean loadMore) {
        this.loadMore = loadMore;
        putParam(ApiUrls.getUserParams());
        putParam("score", score + "");
        putParam("size", size + "");
        request(OkHttpUtils.get());
    }

    @Override
    public Object getEntity() {
        return defaultResult();
    }

    @Override
    public String getUrl() {
        return ApiUrls.groupHomeListUrl;
    }

    @Override
    public void doSuccess(ViewResult result, String tips) {

        if (!StringUtil.isBlank(tips)) {
            activity.showCustomToast(tips);
        }

        // A null result or empty data still reaches the fragment as showRooms(null, loadMore), so
        // the fragment is told about every successful reply.
        if (result != null && result.getData() != null) {
            List<RoomModel> list = JsonUtil.Json2List(result.getData().toString(), RoomModel.class);
            fragment.showRooms(list, loadMore);

        } else {
            fragment.showRooms(null, loadMore);
        }
    }

    @Override
    public void doFail(ViewResult result, String tips) {
        activity.showCustomToast(tips);
    }


    @Override
    public void doAfter() {
        fragment.stopRefresh();
    }

    @Override
    public void doLogin() {

    }

    public ViewResult defaultResult() {
        return null;
    }

}
