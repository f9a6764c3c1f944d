/*
 * Fetches one page of the current user's call records for a fragment and hands the parsed list
 * back to it. loadCallRecords stores the list type in a field, builds GET parameters and starts
 * the request. doSuccess reads the "items" array from the response data, converts it into
 * CallRecordsModel objects and passes them, with the stored type, to showRecords. doAfter ends the
 * fragment's refresh. Toasts go through the fragment's host activity, captured once at
 * construction.
 */
package com.belnorex.haile19.task;

import android.util.Log;

import com.belnorex.haile19.ApiUrls;
import com.belnorex.haile19.AppGlobals;
import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.activity.fragment.CallRecordsFragment;
import com.belnorex.haile19.model.CallRecordsModel;
import com.belnorex.haile19.net.BaseTask;
import com.belnorex.haile19.net.ViewResult;
import com.belnorex.haile19.net.okhttp.OkHttpUtils;
import com.belnorex.haile19.util.JsonUtil;
import com.belnorex.haile19.util.StringUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通话记录列表
 */
public class CallRecordsTask extends BaseTask {

    private CallRecordsFragment fragment;
    private BaseActivity activity;
    private int listType;

    @Override
    public Object getEntity() {
        //数据
        return this.getResult();
    }

    public CallRecordsTask(CallRecordsFragment fragment) {
        this.fragment = fragment;
        // getActivity() returns null while the fragment is not attached, so the task must be built
        // after attachment or its later toasts have no activity to use.
        this.activity = (BaseActivity) fragment.getActivity();
    }

    public void loadCallRecords(int state, int page, int size, int type) {
        // The type is not part of the response, so it is kept here and passed back in doSuccess to
        // tell the fragment which list the records belong to.
        listType = type;
        this.putParam("userId", String.valueOf(AppGlobals.getCurrentUser().getUserId()));
        // Only state 2 is sent. Any other value leaves the state parameter out of the request
        // entirely.
        if (state == 2) {
            this.putParam("state", state + "");
        }
        this.putParam("page", page + "");
        this.putParam("size", size + "");
        this.request(OkHttpUtils.get());
    }


    @Override
    public String getUrl() {
        return ApiUrls.chatLogsUrl;
    }

    @Override
    public void doSuccess(ViewResult aResult, String aMsg) throws JSONException {
        Log.d("TAG", "doSuccesss!!!");
        if (!StringUtil.isBlank(aMsg)) {
            activity.showCustomToast(aMsg);
        }
        Log.d("TAG", "tadata===" + String.valueOf(aResult.getData()));
        if (aResult.getData() != null) {
            JSONObject json = new JSONObject(aResult.getData().toString());
            // If the data has no "items" key, getJSONArray throws JSONException. doSuccess
            // declares that exception rather than catching it.
            List<CallRecordsModel> list = JsonUtil.Json2List(json.getJSONArray("items").toString(), CallRecordsModel.class);
            fragment.showRecords(list, listType);
        }
    }

    @Override
    public void doFail(ViewResult aResult, String aMsg) {
        Log.d("TAG", "doFail!!!");
        activity.showCustomToast(aMsg);
    }

    @Override
    public void doLogin() {
    }

    @Override
    public void doAfter() {
        fragment.endRefreshing();
    }

    public ViewResult getResult() {
        return null;
    }
}
