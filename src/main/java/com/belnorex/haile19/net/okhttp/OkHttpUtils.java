/*
 * Owns one OkHttpClient and one main-thread Handler. Builders made by get() and post() end in
 * execute, which calls onBefore, enqueues the call and parses the body on OkHttp's worker thread.
 * It then posts onResponse or onError, each followed by onAfter, back to the main thread. A
 * cancelled call gets neither.
 */
package com.belnorex.haile19.net.okhttp;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.belnorex.haile19.net.okhttp.builder.GetBuilder;
import com.belnorex.haile19.net.okhttp.builder.PostFormBuilder;
import com.belnorex.haile19.net.okhttp.callback.Callback;
import com.belnorex.haile19.net.okhttp.request.RequestCall;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * Entry point of the request layer: {@code OkHttpUtils.get()} or {@code post()} start a builder,
 * {@code .url(..).params(..).tag(..).build().execute(callback)} sends it. One shared client;
 * callbacks are delivered on the main thread.
 */
public class OkHttpUtils {

    /**
     * Created lazily by the synchronized getInstance, so the client and its connection pool are
     * shared by every request.
     */
    private static OkHttpUtils instance;

    private final OkHttpClient client;
    private final Handler delivery;
    private String debugTag;

    private OkHttpUtils() {
        client = new OkHttpClient();
        // Connects within 10 s and reads within 30 s. A timeout surfaces as onFailure and reaches
        // the callback's onError.
        client.setConnectTimeout(10, TimeUnit.SECONDS);
        client.setReadTimeout(30, TimeUnit.SECONDS);
        // Bound to the main looper, so everything posted through it runs on the UI thread,
        // whatever thread execute ran on.
        delivery = new Handler(Looper.getMainLooper());
    }

    public static synchronized OkHttpUtils getInstance() {
        if (instance == null) {
            instance = new OkHttpUtils();
        }
        return instance;
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    /**
     * Logs every request and its HTTP status under the given log tag.
     */
    public OkHttpUtils debug(String tag) {
        // A null tag turns logging off again. The tag is read for every later request and
        // response.
        this.debugTag = tag;
        return this;
    }

    /**
     * Cancels every queued or running request built with this tag; their callbacks are not
     * called.
     */
    public void cancelTag(Object tag) {
        client.cancel(tag);
    }

    public Handler getDelivery() {
        return delivery;
    }

    public <T> void execute(RequestCall call, final Callback<T> callback) {
        final Request request = call.getRequest();
        if (debugTag != null) {
            Log.d(debugTag, request.method() + " " + request.urlString());
        }
        // Runs on the calling thread, before the network call is queued.
        callback.onBefore(request);
        final Call httpCall = client.newCall(request);
        httpCall.enqueue(new com.squareup.okhttp.Callback() {
            @Override
            public void onFailure(Request failed, IOException e) {
                // A failure caused by cancelTag is swallowed, so a cancelled request gets no
                // onError and no onAfter.
                if (!httpCall.isCanceled()) {
                    deliverError(request, e, callback);
                }
            }

            @Override
            public void onResponse(Response response) {
                if (httpCall.isCanceled()) {
                    return;
                }
                if (debugTag != null) {
                    Log.d(debugTag, response.code() + " " + request.urlString());
                }
                // Statuses outside 200 to 299 are closed unread and reported as an IOException.
                // For example, a 500 reply becomes the message HTTP 500.
                if (!response.isSuccessful()) {
                    try {
                        response.body().close();
                    } catch (IOException ignored) {
                    }
                    deliverError(request, new IOException("HTTP " + response.code()), callback);
                    return;
                }
                try {
                    // Parsing happens here on OkHttp's background thread, and only the parsed
                    // value crosses to the main thread.
                    final T value = callback.parseNetworkResponse(response);
                    delivery.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(value);
                            callback.onAfter();
                        }
                    });
                } catch (Exception e) {
                    // Any exception from parseNetworkResponse is reported through onError, so
                    // onResponse never receives a half-parsed value.
                    deliverError(request, e, callback);
                }
            }
        });
    }

    private <T> void deliverError(final Request request, final Exception e, final Callback<T> callback) {
        delivery.post(new Runnable() {
            @Override
            public void run() {
                // onAfter follows onError in the same posted task, just as it follows onResponse
                // on success.
                callback.onError(request, e);
                callback.onAfter();
            }
        });
    }
}
