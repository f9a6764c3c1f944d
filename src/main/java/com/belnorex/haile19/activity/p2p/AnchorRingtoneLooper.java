/*
 * Restarts the anchor activity's ring player each time playback completes, which makes the
 * ringtone loop.
 */
package com.belnorex.haile19.activity.p2p;

import android.media.MediaPlayer;

class AnchorRingtoneLooper implements MediaPlayer.OnCompletionListener {
    final CallingForAnchorActivity activity;
    AnchorRingtoneLooper(CallingForAnchorActivity activity){
        this.activity=activity;
    }
    @Override
    public void onCompletion(MediaPlayer mp) {
        // The restart is skipped once ringPlayer has been set to null.
        if (activity.ringPlayer!=null){
            activity.ringPlayer.start();
        }
    }
}
