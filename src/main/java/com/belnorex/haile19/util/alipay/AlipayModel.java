/*
 * Holds the nested order object so JSON parsing can fill alipay.requestUrl through the setters.
 */
package com.belnorex.haile19.util.alipay;

/**
 * The data of an Alipay recharge order as the server returns it: {"alipay":{"requestUrl":...}},
 * where requestUrl is the signed order string handed to the Alipay client.
 */
public class AlipayModel {
    private Alipay alipay;

    public Alipay getAlipay() {
        return alipay;
    }

    public void setAlipay(Alipay alipay) {
        this.alipay = alipay;
    }

    /**
     * Static nested, so it can be created without an enclosing AlipayModel, as a JSON reader
     * needs.
     */
    public static class Alipay {
        private String requestUrl;

        public String getRequestUrl() {
            return requestUrl;
        }

        public void setRequestUrl(String requestUrl) {
            this.requestUrl = requestUrl;
        }
    }
}
