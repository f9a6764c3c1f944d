/*
 * Fetches the top of a room's contribution ranking for RoomRankFragment. loadRank always asks for
 * page 1 with 10 entries from the URL given by getUrl. Parsed RankUserModel entries go to
 * showHeadRank, and null data leaves the header untouched.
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
 * （房间）贡献榜排行
 */
public class RoomRankTask extends BaseTask {

    private RoomRankFragment fragment;
    private BaseActivity activity;

    @Override
    public Object getEntity() {
        return buildEntity();
    }

    public RoomRankTask(RoomRankFragment fragment) {
        this.fragment = fragment;
        // The host activity is taken at construction and used for toasts and logout, so the
        // fragment must be attached when the task is built.
        activity = (BaseActivity) fragment.getActivity();
    }

    public void loadRank(int groupId) {

        putParam(ApiUrls.getUserParams());

        putParam("groupId", "" + groupId);
        putParam("page", "" + 1);
        putParam("size", "" + 10);

        request(OkHttpUtils.get());
    }

    @Override
    public String getUrl() {
        return ApiUrls.contributionsDayUrl;
    }

    @Override
    public void doSuccess(ViewResult result, String msg) {

        if (!StringUtil.isBlank(msg)) {
            activity.showCustomToast(msg);
        }

        if(result.getData() != null){
            List<RankUserModel> models = JsonUtil.Json2List(result.getData().toString(), RankUserModel.class);
            fragment.showHeadRank(models);

        }
    }

    @Override
    public void doFail(ViewResult result, String msg) {
        activity.showCustomToast(msg);
    }

    /**
     * Unlike RoomRankPageTask, no refresh state is ended here.
     */
    @Override
    public void doAfter() {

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
