/*
 * Asks with a GET for a free anchor to replace tuid. showRecommend is called only when the data
 * parses to a non-null UserModel; otherwise nothing on the screen changes. A failure is only
 * logged, while a login-required answer logs out.
 */
package com.belnorex.haile19.task;

import com.belnorex.haile19.ApiUrls;
import com.belnorex.haile19.activity.p2p.CallingForCustomerActivity;
import com.belnorex.haile19.model.UserModel;
import com.belnorex.haile19.net.BaseTask;
import com.belnorex.haile19.net.ViewResult;
import com.belnorex.haile19.net.okhttp.OkHttpUtils;
import com.belnorex.haile19.util.JsonUtil;
import com.belnorex.haile19.util.LogUtil;

/**
 * 查询推荐主播
 * After a call to tuid failed, asks for another anchor who is free now; the caller's screen offers
 * that anchor. No data means there is none.
 */
public class CallStatusRequest extends BaseTask {

    private CallingForCustomerActivity activity;

    public CallStatusRequest(CallingForCustomerActivity activity) {
        this.activity = activity;
    }

    public void query(long tuid) {
        putParam(ApiUrls.getUserParams());
        putParam("tuid", "" + tuid);
        request(OkHttpUtils.get());
    }

    @Override
    public String getUrl() {
        return ApiUrls.recommendMasterUrl;
    }

    @Override
    public void doSuccess(ViewResult result, String msg) {
        if (result.getData() != null) {
            UserModel anchor = JsonUtil.Json2T(result.getData().toString(), UserModel.class);
            // Guards against a null result from the parse.
            if (anchor != null) {
                activity.showRecommend(anchor);
            }
        }
    }

    @Override
    public void doFail(ViewResult result, String msg) {
        LogUtil.d("查询推荐主播失败 " + msg);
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
