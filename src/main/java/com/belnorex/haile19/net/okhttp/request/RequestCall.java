/*
 * Wraps one built OkHttp Request so it can be sent with a callback. execute hands this object and
 * the callback to the shared OkHttpUtils instance, which performs the call.
 */
package com.belnorex.haile19.net.okhttp.request;

import com.belnorex.haile19.net.okhttp.OkHttpUtils;
import com.belnorex.haile19.net.okhttp.callback.Callback;
import com.squareup.okhttp.Request;

/**
 * A built request, ready to be sent.
 */
public class RequestCall {
    private final Request request;

    public RequestCall(Request request) {
        this.request = request;
    }

    public Request getRequest() {
        return request;
    }

    /**
     * Sends the request without blocking; the callback hears the outcome on the main thread.
     */
    public <T> void execute(Callback<T> callback) {
        // Returns at once; the outcome arrives only through the callback.
        OkHttpUtils.getInstance().execute(this, callback);
    }
}
