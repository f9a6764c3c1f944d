/*
 * Uploads a local file as a multipart POST to a fixed endpoint and relays each stage to one
 * optional listener. A missing file is reported through onUploadFail before any request is made.
 * Otherwise the StringCallback forwards the start, any failure, the server reply parsed into a
 * ViewResult, and the after hook. The listener field is read when each event fires, so it may be
 * null or replaced between calls.
 */
package com.belnorex.haile19.net;

import com.squareup.okhttp.Request;
import com.belnorex.haile19.net.okhttp.OkHttpUtils;
import com.belnorex.haile19.net.okhttp.callback.StringCallback;
import com.belnorex.haile19.util.JsonUtil;

import java.io.File;

/** 文件上传工具类
 *
 */
public class OkhttpUploadFileUtil {
    OnUploadListener onUploadListener;

    public OkhttpUploadFileUtil(OnUploadListener onUploadListener) {
        this.onUploadListener = onUploadListener;
    }

    public void uploadFile(String filePath) {
        File file = new File(filePath);
        // Existence is checked up front, and on this path only onUploadFail fires, never
        // onBeforeUpload or onAfterUpload.
        if (!file.exists()) {
            if (onUploadListener!=null){
                onUploadListener.onUploadFail("文件不存在!");
            }
            return;
        }
        // The file goes in the multipart part named file, and its name is also sent as a separate
        // fileName parameter.
        OkHttpUtils.post().url("http://api.example/common/uploadPic").addFile("file", file.getName(), file)
                .addParams("fileName", file.getName()).build().execute(new StringCallback() {
            @Override
            public void onBefore(Request request) {
                super.onBefore(request);

                if (onUploadListener != null) {
                    onUploadListener.onBeforeUpload();
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
                if (onUploadListener != null) {
                    onUploadListener.onAfterUpload();
                }
            }

            @Override
            public void onError(Request request, Exception e) {
                if (onUploadListener != null) {
                    // The failure text passed on is the request's string form, not the exception
                    // message.
                    onUploadListener.onUploadFail(request.toString());
                }
            }

            @Override
            public void onResponse(String response) {
                // The raw response string is parsed into a ViewResult by JsonUtil before the
                // listener sees it.
                if (onUploadListener != null) {
                    // 服务器返回的报文
                    onUploadListener.onUploadSuccess(JsonUtil.Json2T(response,ViewResult.class));
                }
            }
        });
    }

    public OnUploadListener getOnUploadListener() {
        return onUploadListener;
    }

    public void setOnUploadListener(OnUploadListener onUploadListener) {
        this.onUploadListener = onUploadListener;
    }

    public interface OnUploadListener {
        void onBeforeUpload();

        void onUploadFail(String e);

        void onUploadSuccess(ViewResult response);

        void onAfterUpload();

    }


}
