/*
 * TimerTask that calls queryChatLog on each run. It runs on the Timer's background thread, not the
 * UI thread.
 */
package com.belnorex.haile19.activity.p2p;

import java.util.TimerTask;

class P2PTimerTask extends TimerTask{
    final P2PActivity activity;
    P2PTimerTask(P2PActivity activity){
        this.activity=activity;
    }
    @Override
    public void run() {
        activity.queryChatLog();
    }
}
