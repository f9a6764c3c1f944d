/*
 * Runs one action off the main thread and delivers its result on the main thread. The builder
 * collects the two actions, and create copies them into a fresh job, so later builder calls do not
 * change a job already made. start then runs the background action on a new thread and posts the
 * result through one shared main-looper Handler.
 */
package com.belnorex.haile19.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs one action on a new background thread and hands its result to a second action on the main
 * thread:
 * {@code new AsyncJobBuilder<T>().doInBackground(action).doWhenFinished(resultAction).create().start()}.
 */
public class AsyncJob<T> {

    /**
     * Bound to the main looper, so a post from any background thread runs resultAction on the UI
     * thread. One Handler serves every job.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private AsyncAction<T> action;
    private AsyncResultAction<T> resultAction;

    /**
     * Each call starts another thread, so calling start twice runs doAsync twice and delivers two
     * results. An exception thrown by doAsync ends that thread and nothing is posted.
     */
    public void start() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final T result = action.doAsync();
                // With no resultAction, the result is dropped once doAsync returns.
                if (resultAction != null) {
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            resultAction.onResult(result);
                        }
                    });
                }
            }
        }).start();
    }

    public interface AsyncAction<T> {
        T doAsync();
    }

    public interface AsyncResultAction<T> {
        void onResult(T result);
    }

    public static class AsyncJobBuilder<T> {
        private AsyncAction<T> action;
        private AsyncResultAction<T> resultAction;

        public AsyncJobBuilder<T> doInBackground(AsyncAction<T> action) {
            this.action = action;
            return this;
        }

        public AsyncJobBuilder<T> doWhenFinished(AsyncResultAction<T> resultAction) {
            this.resultAction = resultAction;
            return this;
        }

        public AsyncJob<T> create() {
            AsyncJob<T> job = new AsyncJob<>();
            job.action = action;
            job.resultAction = resultAction;
            return job;
        }
    }
}
