/*
 * Sends a batch follow request for the signed-in user and, on success, asks whichever fragment
 * started it to redraw its list. Each constructor records its fragment and takes the hosting
 * BaseActivity for toasts. It also sets sourceType so doSuccess knows which of the two fragment
 * fields is filled.
 */
package com.belnorex.haile19.task;

import android.util.Log;

import com.belnorex.haile19.ApiUrls;
import com.belnorex.haile19.AppGlobals;
import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.activity.fragment.NewDynamicFragment;
import com.belnorex.haile19.activity.fragment.TabAttendFragment;
import com.belnorex.haile19.net.BaseTask;
import com.belnorex.haile19.net.ViewResult;
import com.belnorex.haile19.net.okhttp.OkHttpUtils;
import com.belnorex.haile19.util.StringUtil;

public class AttendTask extends BaseTask {

    private NewDynamicFragment dynamicFragment;
    private TabAttendFragment attendFragment;
    private BaseActivity activity;
    /**
     * 1 when built from TabAttendFragment, 2 when built from NewDynamicFragment; only the matching
     * fragment field is non-null.
     */
    private int sourceType;

    public AttendTask(TabAttendFragment fragment) {
        this.attendFragment = fragment;
        // The activity is read once here, so the fragment must already be attached when the task
        // is built.
        this.activity = (BaseActivity) fragment.getActivity();
        sourceType = 1;
    }

    public AttendTask(NewDynamicFragment newDynamicFragment) {
        this.dynamicFragment = newDynamicFragment;
        this.activity = (BaseActivity) newDynamicFragment.getActivity();
        sourceType = 2;
    }

    public void submitAttend(String attends) {
        putParam(ApiUrls.getUserParams());
        putParam("userId", String.valueOf(AppGlobals.getCurrentUser().getUserId()));
        // attends is passed through unchanged as the tuids value; no splitting or checking happens
        // here.
        putParam("tuids", attends);
        request(OkHttpUtils.post());
    }

    @Override
    public String getUrl() {
        return ApiUrls.batchFollowUrl;
    }

    @Override
    public void doSuccess(ViewResult viewResult, String msg) {
        Log.d("TAG", "doSuccesss!!!");
        if (!StringUtil.isBlank(msg)) {
            activity.showCustomToast(msg);
        }
        if (sourceType == 1){
            attendFragment.showList();
        }
        if (sourceType == 2){
            dynamicFragment.showListView();
        }
    }

    @Override
    public void doFail(ViewResult viewResult, String msg) {
        Log.d("TAG", "doFail!!!");
        // Unlike doSuccess, the message is toasted without a blank check.
        activity.showCustomToast(msg);
    }

    @Override
    public void doAfter() {

    }

    @Override
    public void doLogin() {

    }

    @Override
    public Object getEntity() {
        return emptyResult();
    }

    public ViewResult emptyResult() {
        return null;
    }
}
