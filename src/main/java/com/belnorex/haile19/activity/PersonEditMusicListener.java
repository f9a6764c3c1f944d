/*
 * Music player callbacks for PersonEditActivity. Only playback completion takes action: it resets
 * the play button's background to its play selector drawable.
 */
package com.belnorex.haile19.activity;

import android.media.MediaPlayer;

import com.belnorex.haile19.R;
import com.belnorex.haile19.util.music.MusicPlayer;

class PersonEditMusicListener implements MusicPlayer.OnMusicListener
{
     final PersonEditActivity activity;

    PersonEditMusicListener( PersonEditActivity activity )
    {
        this.activity=activity;
    }

    /**
     * The buffering, prepared and stop callbacks do nothing.
     */
    public void onBufferingUpdate(MediaPlayer player, int percent)
    {
    }

    public void onCompletion( MediaPlayer player)
    {
        this.activity.btn_person_edit_play.setBackgroundResource(R.drawable.btn_person_edit_play_selector);
    }

    public void onPrepared( MediaPlayer player)
    {
    }

    public void stoped()
    {
    }
}
