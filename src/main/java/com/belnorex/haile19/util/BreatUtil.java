/*
 * Keeps the signed-in user marked online with a repeating POST. The single instance owns at most
 * one Rx subscription: startCountDwon replaces it and unSubscrib cancels it. Both must therefore
 * go through the instance that getInstance returns. Each tick calls beat, which fires one request
 * and ignores the reply body.
 */
package com.belnorex.haile19.util;

import com.belnorex.haile19.ApiUrls;
import com.belnorex.haile19.net.okhttp.OkHttpUtils;
import com.belnorex.haile19.net.okhttp.callback.StringCallback;
import com.squareup.okhttp.Request;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;

/**
 * The online heartbeat: while started, the signed-in user's parameters are posted to
 * heartBeatUrl at once and then every HEARTBEAT_SECONDS, so the server counts the user online.
 */
public class BreatUtil {

    private static final long HEARTBEAT_SECONDS = 60;

    private static BreatUtil instance;

    private Subscription subscription;

    public static synchronized BreatUtil getInstance() {
        if (instance == null) {
            instance = new BreatUtil();
        }
        return instance;
    }

    /** starts the heartbeat; a heartbeat already running is replaced */
    public void startCountDwon() {
        // Cancelling first keeps two intervals from running at once, which would double the beat
        // rate.
        unSubscrib();
        // An initial delay of 0 sends the first beat at once, then ticks 1, 2, … follow every 60
        // s. RxJava 1's interval emits on its computation scheduler, so beat runs off the main
        // thread.
        subscription = Observable.interval(0, HEARTBEAT_SECONDS, TimeUnit.SECONDS)
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long tick) {
                        beat();
                    }
                });
    }

    /** stops the heartbeat, e.g. on sign-out */
    public void unSubscrib() {
        if (subscription != null) {
            subscription.unsubscribe();
            // Cleared so a second unSubscrib, or a stop followed by a restart, finds nothing stale
            // to cancel.
            subscription = null;
        }
    }

    private void beat() {
        // User params are read anew on every tick, so a change between beats goes out with the
        // next one. A failed beat is only logged; the interval keeps running and the next tick
        // tries again.
        OkHttpUtils.post().url(ApiUrls.heartBeatUrl).params(ApiUrls.getUserParams()).tag(this)
                .build().execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        LogUtil.d("heartbeat failed: " + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response) {
                    }
                });
    }
}
