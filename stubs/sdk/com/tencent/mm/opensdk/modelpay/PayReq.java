/*
 * Stand-in for the WeChat Open SDK's com.tencent.mm.opensdk.modelpay.PayReq (the SDK is not served
 * by any registry). A payment request for the WeChat client, with the fields of the server's
 * prepay order.
 */
package com.tencent.mm.opensdk.modelpay;

public class PayReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;
}
