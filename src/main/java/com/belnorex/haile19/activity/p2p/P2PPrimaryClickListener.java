/*
 * Click listener that stops the P2P activity's video through stopVideo.
 */
package com.belnorex.haile19.activity.p2p;

import android.view.View;

class P2PPrimaryClickListener implements View.OnClickListener{
    final P2PActivity activity;
    P2PPrimaryClickListener(P2PActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        activity.stopVideo();
    }
}
