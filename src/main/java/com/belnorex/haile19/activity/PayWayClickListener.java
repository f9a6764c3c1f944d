/*
 * Handles taps in the payment-method dialog. It records the chosen PayWay and its label on the
 * activity, applies the choice, then closes the dialog.
 */
package com.belnorex.haile19.activity;

import android.view.View;

import com.belnorex.haile19.R;
import com.belnorex.haile19.enums.PayWay;

class PayWayClickListener implements View.OnClickListener {
    final TobeVipActivity activity;

    PayWayClickListener(TobeVipActivity instance) {
        this.activity = instance;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.layout_alipay:
                activity.payWay = PayWay.ALI_PAY;
                activity.text_payway.setText("\u652F\u4ED8\u5B9D");
                break;
            case R.id.layout_wechat:
                activity.payWay = PayWay.WX_PAY;
                activity.text_payway.setText("\u5FAE\u4FE1");
                break;
        }
        // This runs for any view id; an id matching neither case leaves payWay as it was, yet it
        // is still reapplied and the dialog still closes.
        activity.selectPayWay(activity.payWay);
        activity.payWayDialog.dismiss();
    }


}
