/*
 * Starts an Alipay payment through PayTask when the bound view is clicked, paying for the recharge
 * option the chat activity currently holds in selectedRecharge.
 */
package com.belnorex.haile19.activity;

import android.view.View;

import com.belnorex.haile19.enums.PayWay;
import com.belnorex.haile19.task.PayTask;

class ChatAliPayClickListener implements View.OnClickListener {
    final ChatActivity activity;

    ChatAliPayClickListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PayWay aliPay = PayWay.ALI_PAY;
        // This relies on selectedRecharge having already been set, which
        // ChatDropdownItemClickListener does when an option is picked from the list.
        new PayTask(activity).pay(aliPay, activity.selectedRecharge.getId(), 10);
    }
}
