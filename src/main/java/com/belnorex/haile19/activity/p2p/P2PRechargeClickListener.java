/*
 * Click listener that opens RechargeActivity with the fixed type 3 and leaves the P2P screen open.
 */
package com.belnorex.haile19.activity.p2p;

import android.view.View;

import com.belnorex.haile19.activity.RechargeActivity;

class P2PRechargeClickListener implements View.OnClickListener{
    final P2PActivity activity;
    P2PRechargeClickListener(P2PActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        RechargeActivity.start(activity, 3);
    }
}
