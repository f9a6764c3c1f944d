/*
 * Handles the VIP center info reply. On success it toasts any message, parses the data into a
 * VipCenterModel, copies its user model onto the activity and redraws. On failure it does nothing,
 * and loading is dismissed either way.
 */
package com.belnorex.haile19.activity;

import com.belnorex.haile19.model.vip.VipCenterModel;
import com.belnorex.haile19.net.ViewResult;
import com.belnorex.haile19.task.VipInfoRequest.VipCenterCallback;
import com.belnorex.haile19.util.JsonUtil;
import com.belnorex.haile19.util.StringUtil;

class UserInfoCallback implements VipCenterCallback {

    final VipCenterActivity activity;

    UserInfoCallback(VipCenterActivity instance) {
        this.activity = instance;
    }

    @Override
    public void onSuccess(ViewResult result, String message) {
        if (!StringUtil.isBlank(message)) {
            activity.showCustomToast(message);
        }
        // Without data, the activity keeps its previous models and views.
        if (result.getData() != null) {
            activity.vipCenterModel = JsonUtil.Json2T(result.getData().toString(), VipCenterModel.class);
            // userModel is replaced before refreshViews so the redraw reads the new values.
            activity.userModel = activity.vipCenterModel.getUserModel();
            activity.refreshViews();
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
