/*
 * Sends several files plus text fields as one multipart POST and reports the outcome through
 * OnUploadListener. OkHttpUtils drives the callbacks: onBeforeUpload comes first, then either
 * onUploadFail or onUploadSuccess, then onAfterUpload. A cancelled request gets nothing after
 * onBeforeUpload. Every callback checks for a null listener, so the util also works without one.
 */
package com.belnorex.haile19.net;

import android.accounts.NetworkErrorException;

import com.squareup.okhttp.Request;
import com.belnorex.haile19.net.okhttp.OkHttpUtils;
import com.belnorex.haile19.net.okhttp.builder.PostFormBuilder;
import com.belnorex.haile19.net.okhttp.callback.StringCallback;
import com.belnorex.haile19.util.JsonUtil;

import java.io.File;
import java.util.Map;

/** 多文件上传工具类
 *
 */
public class OkhttpUploadMultipleFileUtil {
    /**
     * Package-private and not final, so it can be replaced after construction. Null is allowed and
     * silences every callback.
     */
    OnUploadListener onUploadListener;

    public OkhttpUploadMultipleFileUtil(OnUploadListener onUploadListener) {
        this.onUploadListener = onUploadListener;
    }

    /**
     * Posts every file under its map key (the part's file name is the file's own name) together
     * with the text parameters, as one multipart form. The text map is handed back with the
     * outcome so the caller can tell which upload it was. The reply is parsed as a ViewResult and
     * passed to onUploadSuccess whether or not it is ok; a reply that is not a ViewResult, or no
     * reply, goes to onUploadFail.
     *
     * @throws NetworkErrorException when the request cannot be built from the url
     */
    public void upload(String url, Map<String, File> files, final Map<String, String> params)
            throws NetworkErrorException {
        // The same params map object is later handed to the listener, so changes made to it after
        // this call show up in what the listener receives.
        PostFormBuilder builder = OkHttpUtils.post().url(url).params(params);
        // A null file map sends only the text fields.
        if (files != null) {
            for (Map.Entry<String, File> entry : files.entrySet()) {
                builder.addFile(entry.getKey(), entry.getValue().getName(), entry.getValue());
            }
        }
        // An IllegalArgumentException from build() or execute, such as one for an unparsable url,
        // is rethrown as NetworkErrorException. That is the only way this method reports a bad url
        // to its caller.
        try {
            builder.build().execute(new StringCallback() {
                @Override
                public void onBefore(Request request) {
                    super.onBefore(request);
                    if (onUploadListener != null) {
                        onUploadListener.onBeforeUpload();
                    }
                }

                @Override
                public void onAfter() {
                    // super.onAfter runs first, so onAfterUpload is the last callback of every
                    // delivered upload, after either success or failure.
                    super.onAfter();
                    if (onUploadListener != null) {
                        onUploadListener.onAfterUpload();
                    }
                }

                @Override
                public void onError(Request request, Exception e) {
                    if (onUploadListener != null) {
                        // Covers connection errors, non-2xx replies and parse exceptions alike,
                        // since OkHttpUtils routes all of them to onError.
                        onUploadListener.onUploadFail("上传失败: " + e.getMessage(), params);
                    }
                }

                @Override
                public void onResponse(String response) {
                    if (onUploadListener == null) {
                        return;
                    }
                    // 服务器返回的报文
                    ViewResult result = JsonUtil.Json2T(response, ViewResult.class);
                    if (result == null) {
                        onUploadListener.onUploadFail("上传失败: 数据异常", params);
                    } else {
                        // The listener must read isOk() and getCode() itself, because unlike
                        // BaseTask nothing here treats code 401 specially.
                        onUploadListener.onUploadSuccess(result, params);
                    }
                }
            });
        } catch (IllegalArgumentException e) {
            throw new NetworkErrorException(e);
        }
    }

    public interface OnUploadListener {
        void onBeforeUpload();

        void onUploadFail(String msg, Map<String, String> params);

        void onUploadSuccess(ViewResult result, Map<String, String> params);

        void onAfterUpload();
    }
}
