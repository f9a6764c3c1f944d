/*
 * Pairs a list of VIP price items with a user model. Both fields start null and are set or read
 * through plain accessors, and the list reference is stored as given.
 */
package com.belnorex.haile19.model.vip;

import com.belnorex.haile19.model.UserModel;

import java.util.List;

public class VipListModel {
    private List<VipPriceModel> chargeItemModelList;
    private UserModel userModel;

    public List<VipPriceModel> getChargeItemModelList() {
        return chargeItemModelList;
    }

    public void setChargeItemModelList(List<VipPriceModel> chargeItemModelList) {
        this.chargeItemModelList = chargeItemModelList;
    }

    public UserModel getUserModel() {
        return userModel;
    }

    public void setUserModel(UserModel userModel) {
        this.userModel = userModel;
    }
}
