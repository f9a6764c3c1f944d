/*
 * Click listener that sends the P2P activity's hang-up report.
 */
package com.belnorex.haile19.activity.p2p;

import android.view.View;

/**
 * The report is sent through sendHangupReport on each click.
 */
class P2PClickListener implements View.OnClickListener {
    final P2PActivity activity;

    P2PClickListener(P2PActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.sendHangupReport();
    }
}
