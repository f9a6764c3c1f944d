/*
 * Glide target for a row's video. The downloaded file's absolute path goes to the holder, and on
 * failure the holder shows its cover.
 */
package com.belnorex.haile19.view.listplay;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.io.File;

/**
 * Receives a row's downloaded video file and hands its path to the row, which plays it when the
 * row is active; a failed download keeps the cover.
 */
class CoverFadeListener extends SimpleTarget<File> {
    final ALLViewHolder holder;

    CoverFadeListener(ALLViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onResourceReady(File resource, GlideAnimation<? super File> glideAnimation) {
        // The file comes from Glide, so a local path is handed over rather than the video's URL.
        holder.setVideoUrl(resource.getAbsolutePath());
    }

    @Override
    public void onLoadFailed(Exception e, Drawable errorDrawable) {
        holder.showCover();
    }
}
