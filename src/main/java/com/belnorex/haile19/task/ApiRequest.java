/*
 * Posts a read receipt carrying the user parameters, both user ids and the time. Each outcome is
 * forwarded to a listener supplied by the caller: success and failure to their methods, doAfter to
 * onFinish. doLogin is empty here.
 */
package com.belnorex.haile19.task;

import com.belnorex.haile19.ApiUrls;
import com.belnorex.haile19.net.BaseTask;
import com.belnorex.haile19.net.ViewResult;
import com.belnorex.haile19.net.okhttp.OkHttpUtils;

/**
 * 读取消息
 * Tells the server that fromUserId has read the conversation with toUserId up to time. The reply
 * data is the time (ms) up to which toUserId has read fromUserId's messages, which the chat list
 * uses to mark them read.
 */
public class ApiRequest extends BaseTask {

    /**
     * Must not be null: the success, failure and after hooks all call it.
     */
    private RequestListener listener;

    public ApiRequest(RequestListener listener) {
        this.listener = listener;
    }

    public void requestConversationState(long fromUserId, long toUserId, long time) {
        putParam(ApiUrls.getUserParams());
        // Numbers are sent as decimal text; for example 42 becomes "42".
        putParam("fromUserId", "" + fromUserId);
        putParam("toUserId", "" + toUserId);
        putParam("time", "" + time);
        request(OkHttpUtils.post());
    }

    @Override
    public String getUrl() {
        return ApiUrls.readMsgUrl;
    }

    @Override
    public void doSuccess(ViewResult result, String msg) {
        listener.onSuccess(result, msg);
    }

    @Override
    public void doFail(ViewResult result, String msg) {
        listener.onFailure(result, msg);
    }

    @Override
    public void doAfter() {
        listener.onFinish();
    }

    @Override
    public void doLogin() {
    }

    @Override
    public Object getEntity() {
        return null;
    }

    /**
     * onSuccess or onFailure, then onFinish.
     */
    public interface RequestListener {
        void onSuccess(ViewResult result, String msg);

        void onFailure(ViewResult result, String msg);

        void onFinish();
    }
}
