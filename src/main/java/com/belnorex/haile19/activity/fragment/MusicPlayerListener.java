/*
 * Keeps the attend tab fragment's playing flag and the icon of its current playing view in step
 * with MusicPlayer events. When the player is prepared, playback starts and the stop icon is
 * shown. Completion and an explicit stop both clear the flag and show the play icon. Buffering
 * updates are ignored.
 */
package com.belnorex.haile19.activity.fragment;

import android.media.MediaPlayer;
import android.util.Log;

import com.belnorex.haile19.R;
import com.belnorex.haile19.util.music.MusicPlayer;

class MusicPlayerListener implements MusicPlayer.OnMusicListener {
    final TabAttendFragment fragment;

    MusicPlayerListener(TabAttendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPrepared(MediaPlayer player) {
        Log.d("TAG", "点击开始=============" + fragment.playingPosition);
        fragment.playing = true;
        // Playback starts here, only after the player reports it is prepared.
        player.start();
        fragment.playingView
                .setBackgroundResource(R.drawable.icon_main_stop);
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        Log.d("TAG", "完成=============" + fragment.playingPosition);
        fragment.playing = false;
        // The icon is reset only when a playing view is set; the flag is cleared either way.
        if (fragment.playingView != null) {
            fragment.playingView
                    .setBackgroundResource(R.drawable.icon_main_play);
        }
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
    }

    @Override
    public void stoped() {
        Log.d("TAG", "停止=============" + fragment.playingPosition);
        fragment.playing = false;
        // Same as completion: the flag is always cleared, and the icon is reset only if a view is
        // set.
        if (fragment.playingView != null) {
            fragment.playingView
                    .setBackgroundResource(R.drawable.icon_main_play);
        }
    }

}
