/*
 * Handles the VIP list response for TobeVipActivity. A non-blank message is toasted, non-null data
 * is parsed into the list, prices and user, and loading is dismissed only in onFinish.
 */
package com.belnorex.haile19.activity;

import com.belnorex.haile19.model.vip.VipListModel;
import com.belnorex.haile19.net.ViewResult;
import com.belnorex.haile19.task.UserInfoTask2.TobeVipCallback;
import com.belnorex.haile19.util.JsonUtil;
import com.belnorex.haile19.util.StringUtil;

class TobeVipListCallback implements TobeVipCallback {

    final TobeVipActivity activity;

    TobeVipListCallback(TobeVipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ViewResult result, String message) {
        if (!StringUtil.isBlank(message)) {
            activity.showCustomToast(message);
        }
        if (result.getData() != null) {
            // The data is turned into a string with toString and parsed back as VipListModel, so
            // that string must be JSON.
            activity.vipList = JsonUtil.Json2T(result.getData().toString(), VipListModel.class);
            activity.vipPrices = activity.vipList.getChargeItemModelList();
            activity.user = activity.vipList.getUserModel();
            // The refresh comes last, after vipList, vipPrices and user all hold this response's
            // values.
            activity.refreshPriceList();
        }
    }

    @Override
    public void onFailure(ViewResult result, String message) {

    }

    @Override
    public void onFinish() {
        activity.dismissLoading();
    }

}
