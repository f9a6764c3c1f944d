/*
 * Fetches the message tab's marks with a GET and passes the missed-call count to the fragment.
 * Without data the fragment is not updated. A failure is only logged, and the other hooks do
 * nothing.
 */
package com.belnorex.haile19.task;

import com.belnorex.haile19.ApiUrls;
import com.belnorex.haile19.activity.fragment.TabMessageFragment;
import com.belnorex.haile19.net.BaseTask;
import com.belnorex.haile19.net.ViewResult;
import com.belnorex.haile19.net.okhttp.OkHttpUtils;
import com.belnorex.haile19.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 聊天消息标记
 * Reads the message tab's server-side marks: the number of missed calls not yet looked at, shown
 * on the call-records row. The conversations themselves come from IM.
 */
public class ConversationListTask extends BaseTask {

    private TabMessageFragment fragment;

    public ConversationListTask(TabMessageFragment fragment) {
        this.fragment = fragment;
    }

    public void load() {
        putParam(ApiUrls.getUserParams());
        request(OkHttpUtils.get());
    }

    @Override
    public String getUrl() {
        return ApiUrls.messageTagUrl;
    }

    /**
     * data: {callCount}.
     */
    @Override
    public void doSuccess(ViewResult result, String msg) throws JSONException {
        if (result.getData() != null) {
            JSONObject json = new JSONObject(result.getData().toString());
            // optInt gives 0 when callCount is missing or not a number, so the fragment gets 0 and
            // no exception is raised.
            fragment.updateCallCount(json.optInt("callCount"));
        }
    }

    @Override
    public void doFail(ViewResult result, String msg) {
        LogUtil.d("获取消息标记失败 " + msg);
    }

    @Override
    public void doAfter() {
    }

    @Override
    public void doLogin() {
    }

    @Override
    public Object getEntity() {
        return null;
    }
}
