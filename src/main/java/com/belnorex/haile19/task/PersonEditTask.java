package com.belnorex.haile19.task;

import android.util.Log;
import android.widget.Toast;

import com.belnorex.haile19.ApiUrls;
import com.belnorex.haile19.AppGlobals;
import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.activity.PersonEditActivity;
import com.belnorex.haile19.activity.PersonInfoActivity;
import com.belnorex.haile19.activity.fragment.TabMeFragment;
import com.belnorex.haile19.net.BaseTask;
import com.belnorex.haile19.net.ViewResult;
import com.belnorex.haile19.net.okhttp.OkHttpUtils;
import com.belnorex.haile19.util.StringUtil;

/**
 * Submits one profile field change; built from an activity or from the "me" tab fragment.
 */
public class PersonEditTask extends BaseTask {

    private BaseActivity activity;
    private TabMeFragment meFragment;
    /**
     * The price sent from the "me" tab, shown there once the server accepts it.
     */
    private int voicePrice;

    public PersonEditTask(BaseActivity activity) {
        this.activity = activity;
    }

    public PersonEditTask(TabMeFragment fragment) {
        this.meFragment = fragment;
        this.activity = (BaseActivity) fragment.getActivity();
    }

    public void submitEdit(String key, String val) {
        // The fragment path edits only the per-minute price ("fee"); it is kept for doSuccess.
        if (meFragment != null) {
            voicePrice = Integer.parseInt(val);
        }
        putParam(ApiUrls.getUserParams());
        // Exactly one key/value pair is edited per request, on top of the common user params.
        putParam(key, val);
        activity.showLoading(activity);
        request(OkHttpUtils.post());
    }

    @Override
    public String getUrl() {
        return ApiUrls.userModifyUrl;
    }

    @Override
    public void doSuccess(ViewResult viewResult, String msg) {
        Log.d("TAG", "PersonEdit==============doSuccess");

        activity.showCustomToast("成功");
        if (!StringUtil.isBlank(msg)) {
            activity.showCustomToast(msg);
        }
        // The fragment path is the voice chat price edit, so the signed-in user's fee, the fee
        // display and pending fee are refreshed.
        if (meFragment != null) {
            AppGlobals.getCurrentUser().setFee(voicePrice);
            meFragment.showFee(voicePrice);
            meFragment.setPendingFee(voicePrice);
            Toast.makeText(meFragment.getActivity(), "成功修改语音聊天单价", Toast.LENGTH_LONG).show();
        }
        // Closing the edit screen happens only when the caller is the dedicated edit activity.
        if (activity instanceof PersonEditActivity) {
            ((PersonEditActivity) activity).finishEdit();
        } else if (activity instanceof PersonInfoActivity) {
            // The signature edited on the profile screen shows after the profile reloads.
            new UserTotalTask(activity).requestUserTotal(AppGlobals.getCurrentUser().getUserId());
        }
    }

    @Override
    public void doFail(ViewResult viewResult, String msg) {
        Log.d("TAG", "PersonEdit==============doFail");
        activity.showCustomToast("修改失败---" + msg);
    }

    @Override
    public void doAfter() {
        activity.dismissLoading();
        // The price dialog is closed on both success and failure, since doAfter runs after either.
        if (meFragment != null) {
            meFragment.dismissPriceDialog();
        }
    }

    @Override
    public void doLogin() {
        activity.logout();
    }

    @Override
    public Object getEntity() {
        return emptyResult();
    }

    public ViewResult emptyResult() {
        return null;
    }
}
