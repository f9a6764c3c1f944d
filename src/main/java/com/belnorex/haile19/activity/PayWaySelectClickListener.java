/*
 * Handles taps in RechargeActivity's pay-way dialog: the tapped row sets the activity's PayWay and
 * its label, then the activity applies the choice and the dialog closes.
 */
package com.belnorex.haile19.activity;

import android.view.View;

import com.belnorex.haile19.R;
import com.belnorex.haile19.enums.PayWay;

class PayWaySelectClickListener
    implements android.view.View.OnClickListener
{

    final RechargeActivity activity;

    PayWaySelectClickListener(RechargeActivity rechargeactivity)
    {
        activity = rechargeactivity;
    }

    public void onClick(View view)
    {
        switch (view.getId())
        {
        case R.id.layout_alipay:
            activity.payWay = PayWay.ALI_PAY;
            activity.text_payway.setText("\u652F\u4ED8\u5B9D");
            break;

        case R.id.layout_wechat:
            activity.payWay = PayWay.WX_PAY;
            activity.text_payway.setText("\u5FAE\u4FE1");
            break;

        default:
            break;
        }
        // This runs for every click, including ids not matched above; then payWay keeps its
        // previous value and is applied again before the dialog is dismissed.
        activity.checkPayWay(activity.payWay);
        activity.payWayDialog.dismiss();
    }
}
