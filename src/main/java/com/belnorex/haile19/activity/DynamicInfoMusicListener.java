/*
 * Keeps the activity's musicPlaying flag and its play/stop icon in step with the music player.
 * Playback starts as soon as the player is prepared, and both completion and an explicit stop
 * switch back to the play icon.
 */
package com.belnorex.haile19.activity;

import android.media.MediaPlayer;

import com.belnorex.haile19.R;
import com.belnorex.haile19.util.music.MusicPlayer;

class DynamicInfoMusicListener implements MusicPlayer.OnMusicListener {
    final DynamicInfoActivity activity;

    DynamicInfoMusicListener(DynamicInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {

        activity.musicPlaying = false;
        activity.playImage.setBackgroundResource(R.drawable.icon_dynamic_play);
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        activity.musicPlaying = true;
        mediaPlayer.start();
        activity.playImage.setBackgroundResource(R.drawable.icon_dynamic_stop);

    }

    @Override
    public void stoped() {
        activity.musicPlaying = false;
        activity.playImage.setBackgroundResource(R.drawable.icon_dynamic_play);

    }

    /**
     * Buffering progress changes neither the flag nor the icon.
     */
    @Override
    public void onBufferingUpdate(MediaPlayer mediaPlayer, int i) {

    }
}
