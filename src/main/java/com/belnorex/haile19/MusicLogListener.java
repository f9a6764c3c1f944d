/*
 * A MusicPlayer callback that starts playback as soon as the media player is prepared and
 * otherwise only logs the player's events.
 */
package com.belnorex.haile19;

import android.media.MediaPlayer;
import android.util.Log;

import com.belnorex.haile19.util.music.MusicPlayer;

class MusicLogListener implements MusicPlayer.OnMusicListener {
    final SoundRecordClickListener clickListener;

    MusicLogListener(SoundRecordClickListener soundRecordClickListener) {
        this.clickListener = soundRecordClickListener;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        Log.d("TAG", "onPrepared");
        // Without this call a prepared player would stay silent.
        mp.start();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        Log.d("TAG", "onCompletion");
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        Log.d("TAG", "onBufferingUpdate");
    }

    @Override
    public void stoped() {
        Log.d("TAG", "stoped");
    }
}
