/*
 * Starts voice playback on the person-info screen after MusicListener's delay. It starts the
 * prepared player and switches the icon to the stop image.
 */
package com.belnorex.haile19.activity;

import android.media.MediaPlayer;

import com.belnorex.haile19.R;

class VoiceStartRunnable implements Runnable {
    final MusicListener outer;
    final MediaPlayer player;

    VoiceStartRunnable(MusicListener outer, MediaPlayer player) {
        this.outer = outer;
        this.player = player;
    }

    @Override
    public void run() {
        // Skipped when the activity is paused, so audio does not begin in the background. The icon
        // then stays as it was.
        if (!outer.activity.isPaused) {
            player.start();
            outer.activity.icon_voice.setBackgroundResource(R.drawable.icon_dynamic_stop);
        }
    }
}
