package com.belnorex.haile19.activity.fragment;

import android.media.MediaPlayer;
import android.util.Log;

import com.belnorex.haile19.R;
import com.belnorex.haile19.util.music.MusicPlayer;

class TabMainMusicListener implements MusicPlayer.OnMusicListener {

    final TabMainFragment fragment;

    TabMainMusicListener(TabMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        Log.d("TAG", "点击开始=============" + fragment.playingPosition);
        // Playback begins only once the player reports it is prepared. isPlaying turns true just
        // before start.
        fragment.isPlaying = true;
        mp.start();

        // playButton may be null when no item view is bound, so the icon update is skipped then.
        if (fragment.playButton != null) {
            fragment.playButton.setBackgroundResource(R.drawable.icon_main_stop);
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        Log.d("TAG", "完成=============" + fragment.playingPosition);
        // A track that ends on its own and an explicit stop both clear isPlaying and restore the
        // play icon. Both use the same null guard as onPrepared.
        fragment.isPlaying = false;
        if (fragment.playButton != null) {
            fragment.playButton.setBackgroundResource(R.drawable.icon_main_play);
        }
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {

    }

    @Override
    public void stoped() {
        Log.d("TAG", "停止=============" + fragment.playingPosition);
        fragment.isPlaying = false;
        if (fragment.playButton != null) {
            fragment.playButton.setBackgroundResource(R.drawable.icon_main_play);
        }
    }
}
