/*
 * Sends a flower to a user listed in RankFragment and, on success, has the fragment raise that
 * row's count. requestLike keeps the row position, sends the target id, rType and tType with GET,
 * and shows a loading indicator that doAfter dismisses.
 */
package com.belnorex.haile19.task;

import com.belnorex.haile19.ApiUrls;
import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.activity.fragment.RankFragment;
import com.belnorex.haile19.net.BaseTask;
import com.belnorex.haile19.net.ViewResult;
import com.belnorex.haile19.net.okhttp.OkHttpUtils;
import com.belnorex.haile19.util.StringUtil;

public class RankLikeTask extends BaseTask {
    private RankFragment fragment;
    private BaseActivity activity;
    /**
     * Row in the fragment's list; addFlower receives it so the right entry changes.
     */
    private int position;

    public RankLikeTask(RankFragment fragment) {
        this.fragment = fragment;
        // Read once at construction, so the fragment must be attached to its activity by then.
        this.activity = (BaseActivity) fragment.getActivity();
    }

    public void requestLike(long recUserId, int rType, int tType,int position) {
        this.position = position;
        putParam(ApiUrls.getUserParams());
        putParam("toUserId", String.valueOf(recUserId));
        putParam("rType", String.valueOf(rType));
        putParam("tType", String.valueOf(tType));
        activity.showLoading(activity);
        request(OkHttpUtils.get());
    }

    @Override
    public String getUrl() {
        return ApiUrls.sendFlowerUrl;
    }

    @Override
    public void doSuccess(ViewResult viewResult, String msg) {
        if (!StringUtil.isBlank(msg)) {
            activity.showCustomToast(msg);
        }
        // Runs whether or not a message was toasted; the count changes only on success.
        fragment.addFlower(position);
    }

    @Override
    public void doFail(ViewResult viewResult, String msg) {
        activity.showCustomToast(msg);
    }

    @Override
    public void doAfter() {
        activity.dismissLoading();
    }

    @Override
    public void doLogin() {

    }

    @Override
    public Object getEntity() {
        return emptyResult();
    }

    public ViewResult emptyResult() {
        return null;
    }
}
