/*
 * Reads the whole body into a String on the worker thread, so onResponse receives the text.
 */
package com.belnorex.haile19.net.okhttp.callback;

import com.squareup.okhttp.Response;

/**
 * Hands the response body on as text.
 */
public abstract class StringCallback extends Callback<String> {

    @Override
    public String parseNetworkResponse(Response response) throws Exception {
        return response.body().string();
    }
}
