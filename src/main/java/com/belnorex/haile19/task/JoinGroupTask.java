/*
 * Posts a group id and an index to atmosphereUseUrl from a RoomActivity, showing a loading
 * indicator. On success it plays the atmosphere at the same index that was sent. The index stays
 * in a field between the request and the reply.
 */
package com.belnorex.haile19.task;

import android.content.Context;

import com.belnorex.haile19.ApiUrls;
import com.belnorex.haile19.activity.RoomActivity;
import com.belnorex.haile19.net.BaseTask;
import com.belnorex.haile19.net.ViewResult;
import com.belnorex.haile19.net.okhttp.OkHttpUtils;
import com.belnorex.haile19.util.StringUtil;

public class JoinGroupTask extends BaseTask {

    private RoomActivity activity;
    /**
     * Index from the latest joinGroup call, read back in doSuccess; a second call before the first
     * reply arrives overwrites it.
     */
    private int index;

    public JoinGroupTask(RoomActivity activity) {
        this.activity = activity;
    }

    public void joinGroup(long groupId, int index) {
        this.index = index;
        putParam(ApiUrls.getUserParams());
        putParam("groupId", "" + groupId);
        putParam("index", "" + index);
        activity.showLoading((Context) activity);
        request(OkHttpUtils.post());
    }

    @Override
    public Object getEntity() {
        return defaultResult();
    }

    @Override
    public String getUrl() {
        return ApiUrls.atmosphereUseUrl;
    }

    @Override
    public void doSuccess(ViewResult result, String tips) {
        if (StringUtil.isNotBlank(tips)) {
            activity.showCustomToast(tips);
        }
        // Runs whether or not there were tips to show.
        activity.playAtmosphere(index);
    }

    @Override
    public void doFail(ViewResult result, String tips) {
        activity.showCustomToast(tips);
    }


    @Override
    public void doAfter() {
        activity.dismissLoading();
    }

    @Override
    public void doLogin() {

    }

    public ViewResult defaultResult() {
        return null;
    }
}
