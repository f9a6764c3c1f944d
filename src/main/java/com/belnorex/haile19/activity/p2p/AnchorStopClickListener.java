/*
 * Click listener that cancels the call by calling the anchor activity's cancelCall.
 */
package com.belnorex.haile19.activity.p2p;

import android.view.View;

class AnchorStopClickListener implements View.OnClickListener{
    final CallingForAnchorActivity activity;
    AnchorStopClickListener(CallingForAnchorActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        activity.cancelCall();
    }
}
