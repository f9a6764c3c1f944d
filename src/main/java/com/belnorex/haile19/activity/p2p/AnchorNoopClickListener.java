/*
 * Click listener for the anchor calling activity whose onClick is empty, so clicks on its view
 * have no effect.
 */
package com.belnorex.haile19.activity.p2p;

import android.view.View;

class AnchorNoopClickListener implements View.OnClickListener{
    final CallingForAnchorActivity activity;
    AnchorNoopClickListener(CallingForAnchorActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
    }
}
