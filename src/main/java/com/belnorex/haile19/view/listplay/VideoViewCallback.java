/*
 * Lets the feed's playback code reach a row's video view and switch the row between its cover
 * image and a playing video.
 */
package com.belnorex.haile19.view.listplay;

import android.media.MediaPlayer;

import com.waynell.videolist.widget.TextureVideoView;

/**
 * A list row that plays a video over a cover image.
 */
public interface VideoViewCallback {

    TextureVideoView getVideoView();

    /**
     * The local path (or URL) of the row's video, once it is known.
     */
    void setVideoUrl(String videoUrl);

    /**
     * Brings the playing video in front of the cover.
     */
    void showVideo();

    /**
     * Puts the cover back over the video.
     */
    void showCover();

    void onPlayerReady(MediaPlayer mediaPlayer);
}
