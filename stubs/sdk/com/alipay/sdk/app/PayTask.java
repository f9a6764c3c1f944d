/*
 * Stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask (the SDK is not served by any
 * registry). There is no Alipay client here, so no order is ever paid: pay() answers status 4000
 * (payment failed). Only a test can make it answer otherwise, through setResultStatusForTest.
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    private static String testResultStatus;

    /**
     * The activity is ignored here, whereas the Alipay SDK uses it to open the Alipay app or its
     * payment page.
     */
    public PayTask(Activity activity) {
    }

    /**
     * For tests only: the status the next pay() answers (e.g. "9000" for paid).
     */
    public static synchronized void setResultStatusForTest(String resultStatus) {
        testResultStatus = resultStatus;
    }

    private static synchronized String takeTestResultStatus() {
        String status = testResultStatus;
        testResultStatus = null;
        return status;
    }

    /**
     * Blocks until the payment is over; call it off the main thread.
     *
     * @return {@code resultStatus={...};memo={...};result={...}}
     */
    public String pay(String orderInfo, boolean isShowPayLoading) {
        String status = takeTestResultStatus();
        if (status != null) {
            return "resultStatus={" + status + "};memo={};result={}";
        }
        return "resultStatus={4000};memo={no Alipay client: order not paid};result={}";
    }
}
