/*
 * Restarts bgmPlayer whenever it completes, which makes the customer side's tone loop.
 */
package com.belnorex.haile19.activity.p2p;

import android.media.MediaPlayer;

class CustomerRingtoneLooper implements MediaPlayer.OnCompletionListener {
    final CallingForCustomerActivity activity;
    CustomerRingtoneLooper(CallingForCustomerActivity activity){
        this.activity=activity;
    }
    @Override
    public void onCompletion(MediaPlayer mp) {
        // There is no null check here, so bgmPlayer must still be set whenever this listener
        // fires.
        activity.bgmPlayer.start();
    }
}
