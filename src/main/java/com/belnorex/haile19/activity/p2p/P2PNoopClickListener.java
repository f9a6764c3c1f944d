/*
 * Click listener for P2PActivity whose onClick is empty, so the click has no effect.
 */
package com.belnorex.haile19.activity.p2p;

import android.view.View;

class P2PNoopClickListener implements View.OnClickListener{
    final P2PActivity activity;
    P2PNoopClickListener(P2PActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
    }
}
