/*
 * A click handler that plays a user's voice recording from its URL with a MusicPlayer stored on
 * the application.
 */
package com.belnorex.haile19;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.belnorex.haile19.model.UserModel;
import com.belnorex.haile19.util.StringUtil;
import com.belnorex.haile19.util.music.MusicPlayer;

class SoundRecordClickListener implements View.OnClickListener {
    final MCApplication application;
    final Activity activity;
    final UserModel user;

    SoundRecordClickListener(MCApplication mCApplication, Activity activity, UserModel userModel) {
        this.application = mCApplication;
        this.activity = activity;
        this.user = userModel;
    }

    @Override
    public void onClick(View view) {
        // A new player is created on every click and replaces the one in the application field.
        this.application.musicPlayer = new MusicPlayer(this.activity.getApplicationContext(), null);
        // With a blank recording URL the player is still created and gets a listener, but nothing
        // is played.
        if (StringUtil.isNotBlank(this.user.getSoundRecord())) {
            this.application.musicPlayer.playUrl(this.user.getSoundRecord());
            Log.d("TAG", "播放语音");
        }
        // The listener is attached after playUrl has been called.
        this.application.musicPlayer.setOnMusicListener(new MusicLogListener(this));
    }
}
