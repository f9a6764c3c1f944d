/*
 * Uploads a local file as the multipart field "file" together with the user parameters. On the UI
 * thread it parses the reply for a file URL and routes that URL by the activity's runtime class.
 * kind and duration are set only by send, and index only by upload, so one instance should serve
 * one upload. A missing URL, an upload error or a NetworkErrorException at start all end in fail,
 * which shows a toast, closes the loading dialog and restores the dynamic editor's publish button.
 */
package com.belnorex.haile19.task;

import android.accounts.NetworkErrorException;

import com.belnorex.haile19.ApiUrls;
import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.activity.ChatActivity;
import com.belnorex.haile19.activity.DynamicEditActivity;
import com.belnorex.haile19.activity.PersonInfoActivity;
import com.belnorex.haile19.activity.RoomActivity;
import com.belnorex.haile19.model.ResultUrl;
import com.belnorex.haile19.net.OkhttpUploadMultipleFileUtil;
import com.belnorex.haile19.net.ViewResult;
import com.belnorex.haile19.util.JsonUtil;
import com.belnorex.haile19.util.StringUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 分片上传媒体 (图片)
 * Uploads one local picture and hands its server URL to the screen: a new profile photo, a room
 * chat picture, the index-th picture of a dynamic being written, or a one-to-one chat's voice
 * clip. The screen shows the loading dialog before the upload; it is closed here on failure, and
 * for the room and chat files on success (the profile and dynamic screens go on to their next
 * request under it).
 */
public class ImageUploadRequest implements OkhttpUploadMultipleFileUtil.OnUploadListener {

    private BaseActivity activity;
    private int index;
    /**
     * 0 unless set by send; only ChatActivity reads it, and 1 selects a voice clip.
     */
    private int kind;
    /**
     * Only read for the chat voice clip, passed on with its URL.
     */
    private long duration;

    public ImageUploadRequest(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * @param index the picture's place in a dynamic being written; unused by the other screens
     */
    public void upload(String path, int index) {
        this.index = index;
        Map<String, File> files = new HashMap<String, File>();
        files.put("file", new File(path));
        Map<String, String> params = new HashMap<String, String>();
        params.putAll(ApiUrls.getUserParams());
        try {
            // A NetworkErrorException from starting the upload is routed through onUploadFail, so
            // it takes the same UI-thread failure path as an upload error.
            new OkhttpUploadMultipleFileUtil(this).upload(ApiUrls.mediaMultipartUrl, files, params);
        } catch (NetworkErrorException e) {
            onUploadFail("上传失败", params);
        }
    }

    /**
     * Uploads a file of a one-to-one chat and sends it to the peer once it has its URL.
     *
     * @param kind     1 a voice clip (sent with its duration), otherwise a picture
     * @param duration the voice clip's length in ms
     */
    public void send(int kind, String path, long duration) {
        this.kind = kind;
        this.duration = duration;
        // Index 0 is enough here because only DynamicEditActivity reads the index.
        upload(path, 0);
    }

    @Override
    public void onBeforeUpload() {
    }

    @Override
    public void onUploadSuccess(final ViewResult result, Map<String, String> params) {
        // Both callbacks switch to the UI thread before touching the activity, its toasts or its
        // dialog.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ResultUrl url = null;
                // The reply counts only if it is ok, has data, and parses to a ResultUrl with a
                // non-blank file. Otherwise the server's tips become the toast, or 上传失败 when the
                // tips are blank.
                if (result.isOk() && result.getData() != null) {
                    url = JsonUtil.Json2T(result.getData().toString(), ResultUrl.class);
                }
                if (url == null || StringUtil.isBlank(url.getFile())) {
                    fail(StringUtil.isBlank(result.getTips()) ? "上传失败" : result.getTips());
                } else {
                    deliver(url.getFile());
                }
            }
        });
    }

    @Override
    public void onUploadFail(final String msg, Map<String, String> params) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                fail(msg);
            }
        });
    }

    @Override
    public void onAfterUpload() {
    }

    private void deliver(String fileUrl) {
        // Routing follows this order of runtime checks; an activity of none of these types gets no
        // URL, and its loading dialog is not closed here.
        if (activity instanceof PersonInfoActivity) {
            ((PersonInfoActivity) activity).submitText(fileUrl);
        } else if (activity instanceof RoomActivity) {
            activity.dismissLoading();
            ((RoomActivity) activity).sendChatMessage(fileUrl);
        } else if (activity instanceof DynamicEditActivity) {
            ((DynamicEditActivity) activity).onUploadFinished(fileUrl, index);
        } else if (activity instanceof ChatActivity) {
            activity.dismissLoading();
            // kind 1 sends a voice clip with the duration stored by send; any other value,
            // including the 0 left by a bare upload call, sends a picture.
            if (kind == 1) {
                ((ChatActivity) activity).sendSound(fileUrl, duration);
            } else {
                ((ChatActivity) activity).sendImage(fileUrl);
            }
        }
    }

    private void fail(String msg) {
        activity.showCustomToast(msg);
        // The loading dialog is closed on failure for every screen, including the profile and
        // dynamic screens that keep it open on success.
        activity.dismissLoading();
        // The dynamic editor also gets its publish button back, so the post can be tried again.
        if (activity instanceof DynamicEditActivity) {
            ((DynamicEditActivity) activity).restorePublishButton();
        }
    }
}
