/*
 * Fetches one page of a room's contribution ranking for RoomRankFragment. loadRankPage sends
 * groupId, the page number and a fixed page size of 20. It also stores rankType so doSuccess can
 * pass it back to showRankList with the parsed RankUserModel list.
 */
package com.belnorex.haile19.task;

import com.belnorex.haile19.ApiUrls;
import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.activity.fragment.RoomRankFragment;
import com.belnorex.haile19.model.rank.RankUserModel;
import com.belnorex.haile19.net.BaseTask;
import com.belnorex.haile19.net.ViewResult;
import com.belnorex.haile19.net.okhttp.OkHttpUtils;
import com.belnorex.haile19.util.JsonUtil;
import com.belnorex.haile19.util.StringUtil;

import java.util.List;

/**
 * 贡献榜分页排行
 */
public class RoomRankPageTask extends BaseTask{


    private RoomRankFragment fragment;
    private BaseActivity activity;

    private int rankType;

    @Override
    public Object getEntity() {
        return buildEntity();
    }

    public RoomRankPageTask(RoomRankFragment fragment) {
        this.fragment = fragment;
        activity = (BaseActivity) fragment.getActivity();
    }

    public void loadRankPage(int groupId, int page, int rankType) {

        // rankType is not sent as a parameter; it only tags the result for the fragment.
        this.rankType = rankType;

        putParam(ApiUrls.getUserParams());
        putParam("groupId", "" + groupId);
        putParam("page", "" + page);
        putParam("size", "" + 20);

        request(OkHttpUtils.get());
    }

    @Override
    public String getUrl() {
        return ApiUrls.contributionsAllUrl;
    }

    @Override
    public void doSuccess(ViewResult result, String msg) {

        if (!StringUtil.isBlank(msg)) {
            activity.showCustomToast(msg);
        }

        // Null data leaves the fragment's list untouched.
        if(result.getData() != null){
            List<RankUserModel> models = JsonUtil.Json2List(result.getData().toString(), RankUserModel.class);
            fragment.showRankList(models, rankType);

        }
    }

    @Override
    public void doFail(ViewResult result, String msg) {
        activity.showCustomToast(msg);
    }

    @Override
    public void doAfter() {
        // The fragment's refresh state is ended here; this task shows no loading dialog.
        fragment.finishRefresh();
    }

    @Override
    public void doLogin() {
        // doLogin logs the user out through the host activity.
        activity.logout();
    }

    public ViewResult buildEntity() {
        return null;
    }
}
