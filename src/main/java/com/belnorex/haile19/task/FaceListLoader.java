/*
 * Fetches the big-emoji configuration and saves the raw JSON under SpKey.BIG_EMOJI_TAB_LIST once
 * it parses as a FaceWrap. When built with a dialog, it hands the parsed tabs to that dialog or
 * reports the failure. The one-argument constructor leaves dialog and progressBar null, so every
 * UI step checks them and such a call only refreshes the cache. The progress bar is shown in load
 * and hidden again in doAfter.
 */
package com.belnorex.haile19.task;

import android.view.View;
import android.widget.ProgressBar;

import com.belnorex.haile19.ApiUrls;
import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.dialog.BigEmojiDialog;
import com.belnorex.haile19.model.bigemoji.FaceWrap;
import com.belnorex.haile19.net.BaseTask;
import com.belnorex.haile19.net.ViewResult;
import com.belnorex.haile19.net.okhttp.OkHttpUtils;
import com.belnorex.haile19.util.JsonUtil;
import com.belnorex.haile19.util.LogUtil;
import com.belnorex.haile19.util.PropertiesUtil;

/**
 * 获取表情配置
 * Loads the room's big-emoji tabs and keeps them under SpKey.BIG_EMOJI_TAB_LIST, which the emoji
 * dialog reads before asking the server. The main screen loads them ahead; the dialog loads them
 * when the cache is empty or on retry.
 */
public class FaceListLoader extends BaseTask {

    private BaseActivity activity;
    private BigEmojiDialog dialog;
    /**
     * Null when built with only the activity; load shows it and doAfter hides it.
     */
    private ProgressBar progressBar;

    public FaceListLoader(BaseActivity activity) {
        this.activity = activity;
    }

    public FaceListLoader(BaseActivity activity, BigEmojiDialog dialog, ProgressBar progressBar) {
        this.activity = activity;
        this.dialog = dialog;
        this.progressBar = progressBar;
    }

    public void load() {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        putParam(ApiUrls.getUserParams());
        request(OkHttpUtils.get());
    }

    @Override
    public String getUrl() {
        return ApiUrls.faceConfigUrl;
    }

    @Override
    public void doSuccess(ViewResult result, String msg) {
        FaceWrap faceWrap = null;
        if (result.getData() != null) {
            String data = result.getData().toString();
            // The cache is written only after parsing yields a FaceWrap, so a reply that yields
            // none leaves the previously cached JSON untouched.
            faceWrap = JsonUtil.Json2T(data, FaceWrap.class);
            if (faceWrap != null) {
                PropertiesUtil.getInstance().setString(PropertiesUtil.SpKey.BIG_EMOJI_TAB_LIST, data);
            }
        }
        // With a dialog, data that is missing or yields no FaceWrap takes the same getListFail
        // path as doFail.
        if (dialog != null) {
            if (faceWrap != null) {
                dialog.initLogic(faceWrap);
            } else {
                dialog.getListFail();
            }
        }
    }

    @Override
    public void doFail(ViewResult result, String msg) {
        // Failure never shows a toast; it is only logged, and it reaches the dialog only when one
        // exists.
        LogUtil.d("获取表情配置失败 " + msg);
        if (dialog != null) {
            dialog.getListFail();
        }
    }

    @Override
    public void doAfter() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void doLogin() {
    }

    @Override
    public Object getEntity() {
        return null;
    }
}
