/*
 * Keeps a DynamicFragment's playback flag and play-button look in step with MusicPlayer events:
 * preparing sets isPlaying, starts the audio and the icon animation, while completion or a stop
 * clears the flag and rewinds the animation. Each event reads fragment.playingIcon and playButton
 * at the moment it fires, so those fields must already point at the item being played.
 */
package com.belnorex.haile19.activity.fragment;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.util.Log;

import com.belnorex.haile19.R;
import com.belnorex.haile19.util.music.MusicPlayer;

class DynamicMusicListener implements MusicPlayer.OnMusicListener {
    final DynamicFragment fragment;

    DynamicMusicListener(DynamicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPrepared(MediaPlayer player) {
        Log.d("TAG", "点击开始============="+ fragment.playingIndex);
        fragment.isPlaying=true;
        // Audio starts only once prepared; playingIcon's drawable must be an AnimationDrawable, or
        // the cast on the next line throws ClassCastException.
        player.start();
        ((AnimationDrawable)fragment.playingIcon.getDrawable()).start();
        fragment.playButton.setImageResource(R.drawable.vp_speak_dynamic);
    }

    @Override
    public void onBufferingUpdate(MediaPlayer player, int delta) {

    }

    @Override
    public void onCompletion(MediaPlayer player) {
        Log.d("TAG", "完成============="+ fragment.playingIndex);
        fragment.isPlaying=false;
        ((AnimationDrawable)fragment.playingIcon.getDrawable()).stop();
        ((AnimationDrawable)fragment.playingIcon.getDrawable()).selectDrawable(0);//初始化图片
        fragment.playButton.setImageResource(R.drawable.vp_play_dynamic);
    }

    @Override
    public void stoped() {
        Log.d("TAG", "停止============="+ fragment.playingIndex);
        fragment.isPlaying=false;
        ((AnimationDrawable)fragment.playingIcon.getDrawable()).stop();
        ((AnimationDrawable)fragment.playingIcon.getDrawable()).selectDrawable(0);//初始化图片
        fragment.playButton.setImageResource(R.drawable.vp_play_dynamic);
    }
}
