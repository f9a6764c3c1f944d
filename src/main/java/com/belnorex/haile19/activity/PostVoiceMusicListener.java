/*
 * Reacts to audio player events for PostVoiceActivity: once prepared, playback starts and a pause
 * icon is shown, while completion and an explicit stop both reset through stopPlayback.
 */
package com.belnorex.haile19.activity;

import android.media.MediaPlayer;
import android.util.Log;

import com.belnorex.haile19.R;
import com.belnorex.haile19.util.music.MusicPlayer;

class PostVoiceMusicListener implements MusicPlayer.OnMusicListener {

  final PostVoiceActivity activity;

  PostVoiceMusicListener(PostVoiceActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPrepared(MediaPlayer mp) {
    Log.d("TAG", "点击开始=============");
    // isPlaying is raised only once the player reports that it is prepared, just before start is
    // called.
    activity.isPlaying = true;
    mp.start();//开始播放
    activity.playImg.setImageResource(R.drawable.btn_vi_pause);
  }

  @Override
  public void onCompletion(MediaPlayer mp) {
    Log.d("TAG", "完成=============");
    activity.stopPlayback();
  }

  /**
   * Buffering progress is ignored.
   */
  @Override
  public void onBufferingUpdate(MediaPlayer mp, int percent) {

  }

  @Override
  public void stoped() {
    Log.d("TAG", "停止=============");
    activity.stopPlayback();
  }
}
