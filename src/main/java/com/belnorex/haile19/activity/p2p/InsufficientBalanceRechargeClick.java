/*
 * Positive-button handler for the low-balance dialog that opens the recharge screen and then
 * closes the calling screen.
 */
package com.belnorex.haile19.activity.p2p;

import android.view.View;

import com.belnorex.haile19.activity.RechargeActivity;

class InsufficientBalanceRechargeClick implements View.OnClickListener{
    final InsufficientBalanceDialogTask task;
    InsufficientBalanceRechargeClick(InsufficientBalanceDialogTask task){
        this.task=task;
    }
    @Override
    public void onClick(View v) {
        // Passes the static callType on to the recharge screen.
        RechargeActivity.start(task.activity,CallingForCustomerActivity.callType);
        // Finishing after start removes the calling screen from the back stack.
        task.activity.finish();
    }
}
