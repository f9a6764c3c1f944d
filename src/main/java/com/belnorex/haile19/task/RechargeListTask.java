/*
 * Fetches the list of recharge items with a GET request and gives the parsed list to the owning
 * activity. A RechargeActivity gets showRecharges and a ChatActivity gets setRechargeList; any
 * other BaseActivity gets nothing. No loading indicator is shown, failures are not shown, and
 * doLogin logs the user out.
 */
package com.belnorex.haile19.task;

import com.belnorex.haile19.ApiUrls;
import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.activity.ChatActivity;
import com.belnorex.haile19.activity.RechargeActivity;
import com.belnorex.haile19.model.RechargeModel;
import com.belnorex.haile19.net.BaseTask;
import com.belnorex.haile19.net.ViewResult;
import com.belnorex.haile19.net.okhttp.OkHttpUtils;
import com.belnorex.haile19.util.JsonUtil;

import java.util.List;

public class RechargeListTask extends BaseTask {

    private BaseActivity activity;

    public RechargeListTask(BaseActivity activity) {
        this.activity = activity;
    }

    public void requestRecharge() {
        putParam(ApiUrls.getUserParams());
        request(OkHttpUtils.get());
    }

    @Override
    public Object getEntity() {
        return defaultResult();
    }

    @Override
    public String getUrl() {
        return ApiUrls.chargeItemListUrl;
    }

    @Override
    public void doSuccess(ViewResult result, String tips) {
        // Parses the list before checking the activity type, so it is parsed even when neither
        // type matches.
        List<RechargeModel> list = JsonUtil.Json2List(result.getData().toString(), RechargeModel.class);

        // Picks the target by runtime type, checking RechargeActivity first.
        if (activity instanceof RechargeActivity) {
            ((RechargeActivity) activity).showRecharges(list);
        } else if (activity instanceof ChatActivity) {
            ((ChatActivity) activity).setRechargeList(list);
        }
    }

    @Override
    public void doFail(ViewResult result, String tips) {
    }

    @Override
    public void doAfter() {

    }

    @Override
    public void doLogin() {
        activity.logout();
    }

    public ViewResult defaultResult() {
        return null;
    }
}
