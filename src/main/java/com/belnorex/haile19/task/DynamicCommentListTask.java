/*
 * Loads a page of comments for one post, 20 per page, and gives them to the post detail screen.
 * requestComments remembers a position supplied by the caller, then sends the post id, the page
 * and the fixed size by GET. doSuccess parses the data into a DynamicCommentListModel and hands
 * it, with the remembered position, to showComments. doAfter ends the refresh, and doLogin logs
 * the user out.
 */
package com.belnorex.haile19.task;

import com.belnorex.haile19.ApiUrls;
import com.belnorex.haile19.activity.DynamicInfoActivity;
import com.belnorex.haile19.model.dynamic.DynamicCommentListModel;
import com.belnorex.haile19.net.BaseTask;
import com.belnorex.haile19.net.ViewResult;
import com.belnorex.haile19.net.okhttp.OkHttpUtils;
import com.belnorex.haile19.util.JsonUtil;
import com.belnorex.haile19.util.StringUtil;

/**
 * 动态互动-评论列表
 */
public class DynamicCommentListTask extends BaseTask {

    private DynamicInfoActivity activity;
    /**
     * Holds the caller's position between request and response, because the response does not
     * carry it. Only the value from the latest requestComments call is kept.
     */
    private int position;

    @Override
    public Object getEntity() {
        //数据
        return this.getResult();
    }

    public DynamicCommentListTask(DynamicInfoActivity activity) {
        this.activity = activity;
    }


    public void requestComments(long dynamicId, int page, int lastPosition) {

        // Stored before the request starts so doSuccess can pass it back unchanged. For example,
        // requestComments(id, 2, 15) leads to showComments(model, 15).
        this.position = lastPosition;

        this.putParam(ApiUrls.getUserParams());
        this.putParam("dynamicId", String.valueOf(dynamicId));
        this.putParam("page", String.valueOf(page));
        // The page size is fixed here, so callers cannot choose it.
        this.putParam("size", "20");// 每页20条

        this.request(OkHttpUtils.get());
    }

    @Override
    public String getUrl() {
        return ApiUrls.commentSelectUrl;
    }

    @Override
    public void doSuccess(ViewResult aResult, String aMsg) {
        if (!StringUtil.isBlank(aMsg)) {
            activity.showCustomToast(aMsg);
        }
        if (aResult.getData() != null) {
            DynamicCommentListModel listModel = JsonUtil.Json2T(aResult.getData().toString(), DynamicCommentListModel.class);
            activity.showComments(listModel, position);
        }
    }

    @Override
    public void doFail(ViewResult aResult, String aMsg) {
        activity.showCustomToast(aMsg);
    }

    @Override
    public void doAfter() {
        activity.endRefresh();
    }

    @Override
    public void doLogin() {
        activity.logout();
    }

    public ViewResult getResult() {
        return null;
    }
}
