/*
 * Holds what a VIP center screen shows: the current user and two URL strings, one for a banner and
 * one for a description. All three are read and written through plain accessors with no checks.
 */
package com.belnorex.haile19.model.vip;

import com.belnorex.haile19.model.UserModel;

public class VipCenterModel {
    private UserModel userModel;
    private String vipBannerUrl;
    private String vipDescUrl;

    public UserModel getUserModel() {
        return userModel;
    }

    public void setUserModel(UserModel userModel) {
        this.userModel = userModel;
    }

    public String getVipBannerUrl() {
        return vipBannerUrl;
    }

    public void setVipBannerUrl(String vipBannerUrl) {
        this.vipBannerUrl = vipBannerUrl;
    }

    public String getVipDescUrl() {
        return vipDescUrl;
    }

    public void setVipDescUrl(String vipDescUrl) {
        this.vipDescUrl = vipDescUrl;
    }
}
