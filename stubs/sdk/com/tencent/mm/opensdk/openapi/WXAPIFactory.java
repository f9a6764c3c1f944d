/*
 * Stand-in for the WeChat Open SDK's com.tencent.mm.opensdk.openapi.WXAPIFactory (the SDK is not
 * served by any registry). There is no WeChat client here: the API it makes registers the app but
 * cannot hand a payment request on, so sendReq answers false and nothing is ever paid.
 */
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;

public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String registeredAppId) {
                return true;
            }

            @Override
            public boolean sendReq(PayReq req) {
                return false;
            }
        };
    }
}
