/*
 * Saves a voice introduction in two steps on one instance. save() uploads the file as a multipart
 * form, and only when the upload returns a file URL does submit() post that URL and the duration
 * to the profile-modify URL. The loading shown in save() stays up through both steps. It is
 * dismissed on whichever path ends the flow: an upload failure, an upload reply without a file, or
 * doAfter of the profile request. On success, a broadcast limited to this package asks listening
 * screens to reload the user.
 */
package com.belnorex.haile19.task;

import android.accounts.NetworkErrorException;
import android.content.Intent;

import com.belnorex.haile19.ApiUrls;
import com.belnorex.haile19.activity.PersonEditActivity;
import com.belnorex.haile19.model.ResultUrl;
import com.belnorex.haile19.net.BaseTask;
import com.belnorex.haile19.net.OkhttpUploadMultipleFileUtil;
import com.belnorex.haile19.net.ViewResult;
import com.belnorex.haile19.net.okhttp.OkHttpUtils;
import com.belnorex.haile19.util.JsonUtil;
import com.belnorex.haile19.util.StringUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 语音签名
 * Uploads a recorded voice introduction, then saves its URL and length (ms) on the profile. The
 * screens showing the user reload it through REFRESH_USERINFO.
 */
public class VoiceSaveRequest extends BaseTask implements OkhttpUploadMultipleFileUtil.OnUploadListener {

    private PersonEditActivity activity;
    /**
     * Kept from save() until submit(), which runs later from the upload callback.
     */
    private long duration;

    public VoiceSaveRequest(PersonEditActivity activity) {
        this.activity = activity;
    }

    /**
     * @param duration the recording's length in ms
     */
    public void save(String path, long duration) {
        this.duration = duration;
        Map<String, File> files = new HashMap<String, File>();
        files.put("file", new File(path));
        Map<String, String> params = new HashMap<String, String>();
        params.putAll(ApiUrls.getUserParams());
        activity.showLoading(activity);
        try {
            new OkhttpUploadMultipleFileUtil(this).upload(ApiUrls.mediaMultipartUrl, files, params);
        } catch (NetworkErrorException e) {
            onUploadFail("上传失败", params);
        }
    }

    @Override
    public void onBeforeUpload() {
    }

    @Override
    public void onUploadSuccess(final ViewResult result, Map<String, String> params) {
        // Android views may only be touched on the main thread. runOnUiThread posts this work
        // there, or runs it at once when already on it, so it is correct from whatever thread the
        // uploader calls back on.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ResultUrl url = null;
                if (result.isOk() && result.getData() != null) {
                    url = JsonUtil.Json2T(result.getData().toString(), ResultUrl.class);
                }
                // Four cases end here: a reply that is not ok, has no data, fails to parse, or has
                // a blank file. The server's tips are shown if present, otherwise the fixed
                // failure text, and the profile is never modified.
                if (url == null || StringUtil.isBlank(url.getFile())) {
                    activity.showCustomToast(StringUtil.isBlank(result.getTips()) ? "上传失败" : result.getTips());
                    activity.dismissLoading();
                } else {
                    submit(url.getFile());
                }
            }
        });
    }

    @Override
    public void onUploadFail(final String msg, Map<String, String> params) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.showCustomToast(msg);
                activity.dismissLoading();
            }
        });
    }

    @Override
    public void onAfterUpload() {
    }

    private void submit(String voiceUrl) {
        putParam(ApiUrls.getUserParams());
        putParam("soundRecord", voiceUrl);
        putParam("soundRecordTime", "" + duration);
        request(OkHttpUtils.post());
    }

    @Override
    public String getUrl() {
        return ApiUrls.userModifyUrl;
    }

    @Override
    public void doSuccess(ViewResult result, String msg) {
        activity.showCustomToast(StringUtil.isBlank(msg) ? "语音签名已保存" : msg);
        Intent refresh = new Intent("com.langu.aiai.REFRESH_USERINFO");
        // Limiting the broadcast to this package keeps it from reaching other apps.
        refresh.setPackage(activity.getPackageName());
        activity.sendBroadcast(refresh);
    }

    @Override
    public void doFail(ViewResult result, String msg) {
        activity.showCustomToast(msg);
    }

    @Override
    public void doAfter() {
        activity.dismissLoading();
    }

    @Override
    public void doLogin() {
        activity.logout();
    }

    @Override
    public Object getEntity() {
        return null;
    }
}
