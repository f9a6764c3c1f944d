/*
 * Runnable that builds and shows a low-balance alert on the customer calling activity. The alert
 * offers recharging or refusing, and both buttons end by finishing the activity.
 */
package com.belnorex.haile19.activity.p2p;

import com.belnorex.haile19.dialog.AlertDialog;

class InsufficientBalanceDialogTask implements Runnable{
    final CallingForCustomerActivity activity;
    InsufficientBalanceDialogTask(CallingForCustomerActivity activity){
        this.activity=activity;
    }
    @Override
    public void run() {
        // setCancelable(false) means the dialog closes only through one of its two buttons.
        new AlertDialog(activity).builder()
                .setCancelable(false)
                .setMsgCenter()
                .setMsg("余额不足,你和TA的私密通话,只有一步之遥,赶紧充值吧!")
                .setPositiveButton("去充值",new InsufficientBalanceRechargeClick(this))
                .setNegativeButton("狠心拒绝",new InsufficientBalanceCancelClick(this))
                .show();
    }
}
