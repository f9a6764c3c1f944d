/*
 * Reacts to the result of the VIP gold claim request for VipCenterActivity. On success it marks
 * the claim in the user's VIP model and restyles the gold label as taken; on failure it shows any
 * tip from the server. In every case the loading indicator is dismissed when the request finishes.
 */
package com.belnorex.haile19.activity;

import android.view.View;

import com.belnorex.haile19.R;
import com.belnorex.haile19.net.ViewResult;
import com.belnorex.haile19.task.ReceiveVipGoldRequest.VipGoldCallbackApi;
import com.belnorex.haile19.util.StringUtil;

class ReceiveGoldCallback implements VipGoldCallbackApi {
    final VipCenterActivity activity;

    ReceiveGoldCallback(VipCenterActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onSuccess(ViewResult result, String message) {
        activity.userModel.getVipModel().setIconState(2);
        activity.showToast("");
        // The label's colour, background, text and visibility are all set here, so it shows the
        // claimed look even if it was hidden before.
        activity.getVipGoldTv.setTextColor(activity.getResources().getColor(R.color.text_defaul_75));
        activity.getVipGoldTv.setBackgroundResource(R.drawable.corners_geted_vip);
        activity.getVipGoldTv.setText("已领取");
        activity.getVipGoldTv.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure(ViewResult result, String message) {
        // A blank tip produces no toast.
        if (!StringUtil.isBlank(result.getTips())) {
            activity.showCustomToast(result.getTips());
        }
    }

    @Override
    public void onFinish() {
        activity.dismissLoading();
    }


}
