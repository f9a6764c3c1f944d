/*
 * Abstract receiver for one request's result, typed by whatever parseNetworkResponse produces.
 * Subclasses must parse the body and handle success and error, while onBefore, onAfter and
 * inProgress do nothing unless overridden.
 */
package com.belnorex.haile19.net.okhttp.callback;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

/**
 * Receives the outcome of one request. {@link #parseNetworkResponse} runs on the HTTP worker
 * thread; every other method runs on the main thread: onBefore, then onResponse or onError,
 * then onAfter.
 */
public abstract class Callback<T> {

    /**
     * Called before the request is sent.
     */
    public void onBefore(Request request) {
    }

    /**
     * Called after onResponse or onError.
     */
    public void onAfter() {
    }

    /**
     * Download progress from 0 to 1, for callbacks that read the body in steps.
     */
    public void inProgress(float progress) {
    }

    /**
     * Turns a successful HTTP response into the value handed to onResponse.
     */
    public abstract T parseNetworkResponse(Response response) throws Exception;

    public abstract void onError(Request request, Exception e);

    /**
     * Gets the value that parseNetworkResponse returned.
     */
    public abstract void onResponse(T response);
}
