/*
 * Negative-button handler for the low-balance dialog that finishes the customer calling activity
 * it reaches through the dialog task.
 */
package com.belnorex.haile19.activity.p2p;

import android.view.View;

class InsufficientBalanceCancelClick implements View.OnClickListener{
    final InsufficientBalanceDialogTask task;
    InsufficientBalanceCancelClick(InsufficientBalanceDialogTask task){
        this.task=task;
    }
    @Override
    public void onClick(View v) {
        task.activity.finish();
    }
}
