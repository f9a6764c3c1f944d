/*
 * Keeps the voice icon on the person-info screen in step with playback. Playback starts one second
 * after preparation, and the icon switches back to the play image when playback completes.
 */
package com.belnorex.haile19.activity;

import android.media.MediaPlayer;

import com.belnorex.haile19.R;
import com.belnorex.haile19.util.music.MusicPlayer;

class MusicListener implements MusicPlayer.OnMusicListener {
    final PersonInfoActivity activity;

    MusicListener(PersonInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int bufferingProgress) {
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        activity.icon_voice.setBackgroundResource(R.drawable.icon_dynamic_play);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // The delay is 1000 ms. VoiceStartRunnable checks isPaused when it runs, so a screen
        // paused during the wait does not start playing.
        activity.icon_voice.postDelayed(new VoiceStartRunnable(this, mp), 1000);
    }

    @Override
    public void stoped() {
    }
}
