/*
 * Click listener for the customer calling activity whose onClick is empty, so the click has no
 * effect.
 */
package com.belnorex.haile19.activity.p2p;

import android.view.View;

class CustomerNoopClick implements View.OnClickListener{
    final CallingForCustomerActivity activity;
    CustomerNoopClick(CallingForCustomerActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View p0) {
    }
}
