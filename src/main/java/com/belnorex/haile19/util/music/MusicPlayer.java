/*
 * Wraps a single android MediaPlayer so a voice clip can be played from a URL or path. playUrl
 * stops the current clip, builds a new player whose callbacks forward to the listener and prepares
 * it asynchronously. On completion, error or stop the player is released and mediaPlayer cleared.
 * The playing flag and mediaPlayer field are the shared state that every callback and stop read,
 * and all of them assume one current player at a time.
 */
package com.belnorex.haile19.util.music;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;

import com.belnorex.haile19.util.LogUtil;

/**
 * Plays one voice clip at a time from a URL or a local path. playUrl only prepares the clip:
 * the listener's onPrepared receives the MediaPlayer and starts it (at once or later); with no
 * listener the clip starts as soon as it is prepared. The
 * listener is read when each event happens, so it may be set after playUrl.
 */
public class MusicPlayer {

    private final Context context;
    private OnMusicListener onMusicListener;
    private MediaPlayer mediaPlayer;
    private String url;
    private boolean playing;

    public MusicPlayer(Context context, OnMusicListener onMusicListener) {
        // Only the application context is kept, so a player that outlives a screen does not hold
        // its activity.
        this.context = context.getApplicationContext();
        this.onMusicListener = onMusicListener;
    }

    public void setOnMusicListener(OnMusicListener onMusicListener) {
        this.onMusicListener = onMusicListener;
    }

    /** the clip last given to playUrl; kept after it stops */
    public String getUrl() {
        return url;
    }

    /** true from playUrl until the clip ends, fails or is stopped (also while it is loading) */
    public boolean isPlaying() {
        return playing;
    }

    /**
     * Stops any clip in progress, then loads this one.
     */
    public void playUrl(String url) {
        // A clip still in progress is released first, and the listener's stoped() fires for it
        // before the new clip is set up.
        stop();
        this.url = url;
        final MediaPlayer player = new MediaPlayer();
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (onMusicListener != null) {
                    onMusicListener.onPrepared(mp);
                } else {
                    // nobody to hand the clip to (a chat's voice bubbles): it plays at once
                    mp.start();
                }
            }
        });
        player.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {
                if (onMusicListener != null) {
                    onMusicListener.onBufferingUpdate(mp, percent);
                }
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                playing = false;
                if (onMusicListener != null) {
                    onMusicListener.onCompletion(mp);
                }
                // The check matters when playUrl has already replaced this player: a late
                // completion from an old player must not clear or release the current one.
                if (mediaPlayer == mp) {
                    mediaPlayer = null;
                    mp.release();
                }
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // MusicPlayer.this.url is the field, so the log names the clip loaded most
                // recently.
                LogUtil.e("MusicPlayer error " + what + "/" + extra + " for " + MusicPlayer.this.url);
                stop();
                // Returning true marks the error as handled, so MediaPlayer does not go on to call
                // the completion listener.
                return true;
            }
        });
        // The player is stored before setDataSource, so the stop() in the catch finds it and
        // releases it.
        mediaPlayer = player;
        playing = true;
        try {
            // Uri.parse accepts both remote URLs and local file paths, and setDataSource with a
            // Context resolves either kind.
            player.setDataSource(context, Uri.parse(url));
            player.prepareAsync();
        } catch (Exception e) {
            LogUtil.e("MusicPlayer cannot play " + url + ": " + e.getMessage());
            stop();
        }
    }

    /**
     * Stops and releases the clip in progress, and tells the listener through stoped(); does
     * nothing when no clip is loaded or the last one has already ended.
     */
    public void stop() {
        if (mediaPlayer == null) {
            return;
        }
        MediaPlayer player = mediaPlayer;
        // The field is cleared before the player is released, so a second stop() returns at once
        // and no other method uses the released player.
        mediaPlayer = null;
        playing = false;
        try {
            if (player.isPlaying()) {
                player.stop();
            }
        } catch (IllegalStateException ignored) {
            // not prepared yet: release below is enough
        }
        player.release();
        if (onMusicListener != null) {
            onMusicListener.stoped();
        }
    }

    public interface OnMusicListener {
        /** the clip is ready; call mp.start() to hear it */
        void onPrepared(MediaPlayer mp);

        void onCompletion(MediaPlayer mp);

        void onBufferingUpdate(MediaPlayer mp, int percent);

        /** the clip was stopped before its end */
        void stoped();
    }
}
