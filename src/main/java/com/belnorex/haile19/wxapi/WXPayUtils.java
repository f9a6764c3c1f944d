/*
 * Builds a WeChat SDK client for the order's app id and registers that id. It then copies the
 * prepay order's fields one for one into a PayReq and sends it to the WeChat app. execute reports
 * only a failure to send; a successful send says nothing about whether the payment itself
 * succeeds.
 */
package com.belnorex.haile19.wxapi;

import com.belnorex.haile19.activity.BaseActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Hands a prepay order to the WeChat client, which takes the user through the payment. When the
 * order cannot be handed on (no WeChat client), the user is told the payment failed.
 */
public class WXPayUtils {
    private final BaseActivity activity;
    private final WeChatPayModel.Wepay wepay;

    public WXPayUtils(BaseActivity activity, WeChatPayModel.Wepay wepay) {
        this.activity = activity;
        this.wepay = wepay;
    }

    public void execute() {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, wepay.getAppid());
        // Ties the client to this app id before any request is sent.
        api.registerApp(wepay.getAppid());
        PayReq req = new PayReq();
        req.appId = wepay.getAppid();
        req.partnerId = wepay.getPartnerid();
        req.prepayId = wepay.getPrepayid();
        req.packageValue = wepay.getPackage();
        req.nonceStr = wepay.getNoncestr();
        req.timeStamp = wepay.getTimestamp();
        req.sign = wepay.getSign();
        // False means the request could not be handed to WeChat, for example when the client is
        // not installed. True only means it was handed over.
        if (!api.sendReq(req)) {
            activity.showCustomToast("支付失败");
        }
    }
}
