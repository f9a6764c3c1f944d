/*
 * MediaPlayer completion listener that stops the P2P activity's video when playback reaches the
 * end.
 */
package com.belnorex.haile19.activity.p2p;

import android.media.MediaPlayer;

class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    final P2PActivity activity;
    PlaybackCompletionListener(P2PActivity activity){
        this.activity=activity;
    }
    @Override
    public void onCompletion(MediaPlayer mp) {
        activity.stopVideo();
    }
}
