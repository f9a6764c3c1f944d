/*
 * Plays one media path on a TextureView through a MediaPlayer created anew on each play call.
 * Starting is split between play and the texture listener: without a surface, play only sets
 * playWhenReady, and onSurfaceTextureAvailable builds the Surface and calls play again.
 * stopPlayback is the single teardown, used before each new start, after setup errors and when the
 * texture goes. The completion listener is kept so every new player gets it.
 */
package com.belnorex.haile19.view;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import java.io.IOException;

/**
 * Plays one video (a local path or a URL) on a TextureView. setPath then play; playback starts
 * once the player is prepared. stopPlayback releases the player.
 */
public class VideoTextureView extends TextureView implements TextureView.SurfaceTextureListener {

    /**
     * Null whenever no player exists; each play releases the old one before creating a fresh one.
     */
    MediaPlayer mediaPlayer;
    private String path;
    private Surface surface;
    private boolean playWhenReady = false;
    private MediaPlayer.OnCompletionListener completionListener;

    public VideoTextureView(Context context) {
        super(context);
        setSurfaceTextureListener(this);
    }

    public VideoTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    public VideoTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSurfaceTextureListener(this);
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * Starts the video set by setPath. Before the surface exists the start waits for it.
     */
    public void play() {
        // Releases any earlier player first, so two calls to play never leave two players drawing
        // on one surface.
        stopPlayback();
        if (path == null) {
            return;
        }
        if (surface == null) {
            playWhenReady = true;
            return;
        }
        playWhenReady = false;
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setSurface(surface);
        mediaPlayer.setOnPreparedListener(new PlayerPreparedListener(this));
        if (completionListener != null) {
            mediaPlayer.setOnCompletionListener(completionListener);
        }
        try {
            mediaPlayer.setDataSource(path);
            // Asynchronous: the prepared listener set above is called later, so no frames show
            // when play returns.
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            // A bad path or source leaves no half-set-up player behind.
            e.printStackTrace();
            stopPlayback();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            stopPlayback();
        }
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        this.completionListener = listener;
        // Stored for players created later and also applied to the one running now.
        if (mediaPlayer != null) {
            mediaPlayer.setOnCompletionListener(listener);
        }
    }

    public void stopPlayback() {
        playWhenReady = false;
        if (mediaPlayer != null) {
            // MediaPlayer.stop throws IllegalStateException in states such as idle or preparing;
            // release below is still reached.
            try {
                mediaPlayer.stop();
            } catch (IllegalStateException e) {
                // Not prepared yet: nothing was playing.
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        // Runs a start that play deferred because the texture was not ready yet.
        surface = new Surface(texture);
        if (playWhenReady) {
            play();
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        // Also clears playWhenReady, so a start still waiting for a surface is dropped.
        stopPlayback();
        if (surface != null) {
            surface.release();
            surface = null;
        }
        // Returning true lets the TextureView release the SurfaceTexture itself after this call.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
