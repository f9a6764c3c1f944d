/*
 * Decorates another Glide target: every Target call is passed on, and the load callbacks also
 * drive a circular progress bar. setModel registers this target with VideoLoaderProvider under the
 * URL's string. That provider's CountingStream then calls onProgress from the loading thread, and
 * onProgress posts each update to the bar's thread. The bar is reset and shown when a load starts.
 * finished hides it and drops the registration on success, failure or clear.
 */
package com.belnorex.haile19.view.listplay;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

/**
 * Wraps a Glide target and shows the download progress of the wrapped load on a circular
 * progress bar. setModel tells which URL is being loaded; the bar shows while it downloads and
 * hides when the load ends either way.
 *
 * @param <T> the model (the URL)
 * @param <Z> the loaded resource
 */
public class ProgressTarget<T, Z> implements Target<Z>, VideoLoaderProvider.ProgressListener {

    private final Target<Z> target;
    private final CircularProgressBar progressBar;
    private T model;

    public ProgressTarget(Target<Z> target, CircularProgressBar progressBar) {
        this.target = target;
        this.progressBar = progressBar;
    }

    /**
     * The URL whose progress the bar shows from now on; the previous one is no longer followed.
     */
    public void setModel(T model) {
        // The map holds one listener per URL string. Forgetting the old URL also drops any other
        // target listening to it, and listening replaces one already there.
        if (this.model != null) {
            VideoLoaderProvider.forget(this.model.toString());
        }
        this.model = model;
        if (model != null) {
            VideoLoaderProvider.listen(model.toString(), this);
        }
    }

    @Override
    public void onProgress(final long bytesRead, final long totalBytes) {
        // Called on Glide's loader thread.
        progressBar.post(new Runnable() {
            @Override
            public void run() {
                // An unknown length (-1) leaves the bar where it is. 250000 of 1000000 bytes shows
                // 25.
                if (totalBytes > 0) {
                    progressBar.setProgress(100f * bytesRead / totalBytes);
                }
            }
        });
    }

    private void finished() {
        if (model != null) {
            VideoLoaderProvider.forget(model.toString());
        }
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
        // Reset before showing, so a reused bar does not flash the previous load's progress.
        progressBar.setProgress(0f);
        progressBar.setVisibility(View.VISIBLE);
        target.onLoadStarted(placeholder);
    }

    @Override
    public void onLoadFailed(Exception e, Drawable errorDrawable) {
        finished();
        target.onLoadFailed(e, errorDrawable);
    }

    @Override
    public void onResourceReady(Z resource, GlideAnimation<? super Z> glideAnimation) {
        finished();
        target.onResourceReady(resource, glideAnimation);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        finished();
        target.onLoadCleared(placeholder);
    }

    /**
     * Sizing and request bookkeeping belong entirely to the wrapped target.
     */
    @Override
    public void getSize(SizeReadyCallback cb) {
        target.getSize(cb);
    }

    @Override
    public void setRequest(Request request) {
        target.setRequest(request);
    }

    @Override
    public Request getRequest() {
        return target.getRequest();
    }

    @Override
    public void onStart() {
        target.onStart();
    }

    @Override
    public void onStop() {
        target.onStop();
    }

    @Override
    public void onDestroy() {
        target.onDestroy();
    }
}
