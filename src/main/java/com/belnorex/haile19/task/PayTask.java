/*
 * Starts a purchase of a charge item by posting the item id, the payment way and the page type.
 * When the reply has data, the task starts the flow for the stored way. WX_PAY runs WXPayUtils
 * with the reply's wepay section, and ALI_PAY runs AlipayUtil with the request URL and payHandler.
 * With no data it shows the tips or a fallback message. pay shows the loading indicator, doAfter
 * hides it, and doLogin logs the user out.
 */
package com.belnorex.haile19.task;

import android.annotation.SuppressLint;
import android.os.Handler;

import com.belnorex.haile19.ApiUrls;
import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.enums.PayWay;
import com.belnorex.haile19.net.BaseTask;
import com.belnorex.haile19.net.ViewResult;
import com.belnorex.haile19.net.okhttp.OkHttpUtils;
import com.belnorex.haile19.util.JsonUtil;
import com.belnorex.haile19.util.LogUtil;
import com.belnorex.haile19.util.alipay.AlipayModel;
import com.belnorex.haile19.util.alipay.AlipayUtil;
import com.belnorex.haile19.wxapi.WXPayUtils;
import com.belnorex.haile19.wxapi.WeChatPayModel;

public class PayTask extends BaseTask {

    /**
     * Package-private so PayResultHandler can use it for toasts and the recharge broadcast.
     */
    BaseActivity activity;
    private PayWay payWay;
    /**
     * Built together with the task and handed to AlipayUtil; PayResultHandler acts on messages
     * whose what is 1.
     */
    @SuppressLint("HandlerLeak")
    private Handler payHandler = new PayResultHandler(this);

    public PayTask(BaseActivity activity) {
        this.activity = activity;
    }

    public void pay(PayWay payWay, long itemId, int pageType) {

        activity.showLoading(activity);

        // Stored so doSuccess knows which model to parse; each pay call overwrites it.
        this.payWay = payWay;
        putParam(ApiUrls.getUserParams());
        putParam("itemId", "" + itemId);
        // ALI_PAY is sent as "1"; any other way, WX_PAY included, is sent as "2".
        putParam("payway", payWay == PayWay.ALI_PAY ? "1" : "2");
        putParam("pageType", "" + pageType);
        request(OkHttpUtils.post());
    }

    @Override
    public Object getEntity() {
        return defaultResult();
    }

    @Override
    public String getUrl() {
        return ApiUrls.chargeItemBuyUrl;
    }

    @Override
    public void doSuccess(ViewResult result, String tips) {
        LogUtil.d("pay_result:" + result.getData());
        if (result.getData() != null) {
            if (payWay == PayWay.WX_PAY) {
                WeChatPayModel payModel = JsonUtil.Json2T(result.getData().toString(), WeChatPayModel.class);
                (new WXPayUtils(activity, payModel.getWepay())).execute();
            } else if (payWay == PayWay.ALI_PAY) {
                AlipayModel payModel = JsonUtil.Json2T(result.getData().toString(), AlipayModel.class);
                // The payment flow starts only when both the model and its alipay section are
                // non-null; otherwise nothing visible happens.
                if (payModel != null && payModel.getAlipay() != null) {
                    (new AlipayUtil(activity, payHandler)).start(payModel.getAlipay().getRequestUrl());
                }
            }
        } else {
            // Uses the reply's tips as text when they are not null, and the fixed purchase-failure
            // message otherwise.
            activity.showCustomToast(result.getTips() != null ? ""+result.getTips() : "购买失败请联系客服");
        }
    }

    @Override
    public void doFail(ViewResult result, String tips) {
        activity.showCustomToast(tips);
    }

    @Override
    public void doAfter() {
        activity.dismissLoading();
    }

    @Override
    public void doLogin() {
        activity.logout();
    }

    public ViewResult defaultResult() {
        return null;
    }
}
