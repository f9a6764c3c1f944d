/*
 * Turns one server call into callbacks. request snapshots the parameters and sends them with the
 * task as tag. ReplyCallback then routes the parsed ViewResult through onReply or onFailure, and
 * afterwards through onFinished. Subclasses supply the URL and the outcome hooks.
 */
package com.belnorex.haile19.net;

import com.belnorex.haile19.net.okhttp.builder.OkHttpRequestBuilder;
import com.belnorex.haile19.net.okhttp.callback.StringCallback;
import com.belnorex.haile19.util.JsonUtil;
import com.belnorex.haile19.util.LogUtil;
import com.squareup.okhttp.Request;

import org.json.JSONException;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of every server call. A task collects its parameters with putParam, then calls
 * {@code request(OkHttpUtils.get())} or {@code request(OkHttpUtils.post())}; the reply (a
 * {@link ViewResult}) comes back on the main thread to exactly one of doSuccess (ok), doLogin
 * (session expired) or doFail (not ok, unreadable reply or no connection), then doAfter. A
 * listener set with setTaskListener hears the same outcome after the task's own hooks.
 * Parameters are sent once: each request starts the next one with an empty set.
 */
public abstract class BaseTask {

    /**
     * Filled by putParam and emptied by request. A later putParam with an existing key replaces
     * the earlier value.
     */
    private final Map<String, String> params = new HashMap<>();
    private TaskListener<ViewResult> taskListener;

    public abstract String getUrl();

    public abstract Object getEntity();

    public abstract void doSuccess(ViewResult result, String tips) throws JSONException;

    public abstract void doFail(ViewResult result, String tips);

    public abstract void doAfter();

    public abstract void doLogin();

    public void putParam(String key, String value) {
        params.put(key, value);
    }

    public void putParam(Map<String, String> values) {
        if (values != null) {
            params.putAll(values);
        }
    }

    public void setTaskListener(TaskListener<ViewResult> taskListener) {
        this.taskListener = taskListener;
    }

    /**
     * Sends the collected parameters to getUrl(); the request is tagged with this task.
     */
    public void request(OkHttpRequestBuilder<?> builder) {
        // Copies before clearing, so putParam calls made for the next request while this one is in
        // flight do not change what this one sends.
        Map<String, String> sent = new HashMap<>(params);
        params.clear();
        // Tagging with this lets OkHttpUtils.cancelTag(task) drop the request. A cancelled request
        // calls none of the task's hooks, not even doAfter.
        builder.url(getUrl()).params(sent).tag(this).build().execute(new ReplyCallback());
    }

    private void onReply(ViewResult result) {
        // ok is checked before code, so a reply with ok true and code 401 still goes to doSuccess.
        if (result.isOk()) {
            try {
                doSuccess(result, result.getTips());
            } catch (JSONException e) {
                // A JSONException from doSuccess is only logged. The listener still hears
                // doSuccess, and doAfter still runs.
                LogUtil.e("unreadable data from " + getUrl() + ": " + e.getMessage());
            }
            if (taskListener != null) {
                taskListener.doSuccess(result, result.getTips());
            }
        } else if (result.getCode() == ViewResult.CODE_LOGIN) {
            // When ok is false and code is 401, only doLogin runs. Neither doFail nor the
            // listener's doFial is called, so the listener hears only doAfter.
            doLogin();
        } else {
            onFailure(result);
        }
    }

    private void onFailure(ViewResult result) {
        doFail(result, result.getTips());
        if (taskListener != null) {
            taskListener.doFial(result, result.getTips());
        }
    }

    private void onFinished() {
        doAfter();
        if (taskListener != null) {
            taskListener.doAfter();
        }
    }

    private class ReplyCallback extends StringCallback {
        @Override
        public void onResponse(String response) {
            ViewResult result = JsonUtil.Json2T(response, ViewResult.class);
            // When Json2T yields null, the reply becomes a failure with code 0 and a fixed
            // message, so doFail sees it like a server refusal.
            if (result == null) {
                onFailure(new ViewResult(false, 0, "数据异常，请稍后再试", null));
            } else {
                onReply(result);
            }
        }

        @Override
        public void onError(Request request, Exception e) {
            LogUtil.e(request.urlString() + " failed: " + e);
            // Transport errors, non-2xx statuses and parse exceptions from OkHttpUtils all arrive
            // here and become code 0 failures with a fixed message.
            onFailure(new ViewResult(false, 0, "网络连接失败，请检查网络", null));
        }

        @Override
        public void onAfter() {
            // OkHttpUtils calls this after onResponse or onError, so doAfter runs last on every
            // delivered outcome.
            onFinished();
        }
    }

    /**
     * Outcome listener for callers outside the task. doFial is the spelling callers use.
     */
    public interface TaskListener<T> {
        void doSuccess(T result, String tips);

        void doFial(ViewResult result, String tips);

        void doAfter();
    }
}
