/*
 * Starts the texture view's own media player once preparation completes, so playback begins
 * without a separate start call.
 */
package com.belnorex.haile19.view;

import android.media.MediaPlayer;

class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {
    final VideoTextureView view;
    PlayerPreparedListener(VideoTextureView view){
        this.view = view;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        view.mediaPlayer.start();
    }
}
