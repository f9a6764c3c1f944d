/*
 * Plain data holder whose getters and setters are the properties that data-binding code reads and
 * writes. The outer object carries only the nested Wepay, whose seven strings WXPayUtils copies
 * unchanged into the payment request.
 */
package com.belnorex.haile19.wxapi;

/**
 * The data of a WeChat recharge order as the server returns it: {"wepay":{...}}, the prepay order
 * the WeChat client needs, in WeChat's own field names.
 */
public class WeChatPayModel {
    /**
     * Null until set; WXPayUtils reads its fields directly, so callers must pass it a non-null
     * Wepay.
     */
    private Wepay wepay;

    public Wepay getWepay() {
        return wepay;
    }

    public void setWepay(Wepay wepay) {
        this.wepay = wepay;
    }

    public static class Wepay {
        /**
         * Each value is kept as the string received; timestamp stays a string as well, matching
         * the string timeStamp field of PayReq.
         */
        private String appid;
        private String partnerid;
        private String prepayid;
        private String packageValue;
        private String noncestr;
        private String timestamp;
        /**
         * The signature over the other six fields; they must reach WeChat unchanged for it to
         * match.
         */
        private String sign;

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public void setPrepayid(String prepayid) {
            this.prepayid = prepayid;
        }

        /**
         * The "package" field ("Sign=WXPay"); package is a Java keyword, so the field is named
         * packageValue and the JSON name comes from these accessors.
         */
        public String getPackage() {
            return packageValue;
        }

        public void setPackage(String packageValue) {
            this.packageValue = packageValue;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }
}
