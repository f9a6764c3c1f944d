/*
 * Reflects MusicPlayer events on NewDynamicFragment's current item: once prepared it marks
 * isPlaying, starts the audio and gives playingIcon the stop image; on completion or a stop it
 * clears the flag and restores the play image.
 */
package com.belnorex.haile19.activity.fragment;

import android.media.MediaPlayer;
import android.util.Log;

import com.belnorex.haile19.R;
import com.belnorex.haile19.util.music.MusicPlayer;

class NewDynamicMusicListener implements MusicPlayer.OnMusicListener {
    final NewDynamicFragment fragment;

    NewDynamicMusicListener(NewDynamicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPrepared(MediaPlayer player) {
        Log.d("TAG", "点击开始============="+ fragment.playingIndex);
        fragment.isPlaying=true;
        // Audio starts only after preparation; the icon changes through its background resource,
        // so playingIcon must already be set to the current item's view.
        player.start();
        fragment.playingIcon.setBackgroundResource(R.drawable.icon_dynamic_stop);//正在播放 时显示的暂停图片；
    }

    @Override
    public void onBufferingUpdate(MediaPlayer player, int delta) {

    }

    @Override
    public void onCompletion(MediaPlayer player) {
        Log.d("TAG", "完成============="+ fragment.playingIndex);
        fragment.isPlaying=false;
        fragment.playingIcon.setBackgroundResource(R.drawable.icon_dynamic_play);//初始化图片显示为播放图片
    }

    @Override
    public void stoped() {
        Log.d("TAG", "停止============="+ fragment.playingIndex);
        fragment.isPlaying=false;
        fragment.playingIcon.setBackgroundResource(R.drawable.icon_dynamic_play);//初始化图片
    }
}
