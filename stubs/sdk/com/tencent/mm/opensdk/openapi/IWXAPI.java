/*
 * Stand-in for the WeChat Open SDK's com.tencent.mm.opensdk.openapi.IWXAPI (the SDK is not served
 * by any registry). The app's link to the WeChat client.
 */
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelpay.PayReq;

public interface IWXAPI {

    boolean registerApp(String appId);

    /**
     * @return false when the request could not be handed to the WeChat client
     */
    boolean sendReq(PayReq req);
}
