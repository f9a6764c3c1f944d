/*
 * Downloads a URL to a given directory and file name through the OkHttp wrapper and forwards each
 * FileCallBack event to one optional listener. The callback reads the listener field each time an
 * event fires. A listener swapped in with the setter mid-download therefore receives the later
 * events, and a null listener turns every event into a no-op apart from error logging.
 */
package com.belnorex.haile19.net;

import com.squareup.okhttp.Request;
import com.belnorex.haile19.net.okhttp.OkHttpUtils;
import com.belnorex.haile19.net.okhttp.callback.FileCallBack;
import com.belnorex.haile19.util.LogUtil;

import java.io.File;

/** 文件下载工具类
 *  
 */
public class OkhttpDownloadFileUtil {
    OnDownloadListener onDownloadListener;

    public OkhttpDownloadFileUtil(OnDownloadListener onDownloadListener) {
        this.onDownloadListener = onDownloadListener;
    }

    public void downloadFile(String fileUrl, String destFileDir, String destFileName) {
        // FileCallBack is given the target directory and name, so writing the body is left to it
        // and the overrides here only relay events.
        OkHttpUtils.get().url(fileUrl).build().execute(new FileCallBack(destFileDir, destFileName) {
            @Override
            public void onBefore(Request request) {
                // Calling super first keeps whatever the base onBefore does ahead of the listener
                // notification.
                super.onBefore(request);
                // 下载开始 onBefore()正在下载中 inProgress( ) 下载结束onResponse( )
                if (onDownloadListener != null) {
                    onDownloadListener.onBefore();
                }
            }

            @Override
            public void inProgress(float progress) {
                if (onDownloadListener != null) {
                    onDownloadListener.inProgress(progress);
                }
            }

            @Override
            public void onError(Request request, Exception e) {
                // The error is logged even when no listener is set, so failures still leave a
                // trace.
                LogUtil.d("onError :" + e.getMessage());

                if (onDownloadListener != null) {
                    onDownloadListener.onError(request, e);
                }
            }

            @Override
            public void onResponse(File file) {
                if (onDownloadListener != null) {
                    onDownloadListener.onResponse(file);
                }
            }
        });
    }

    /**
     * Returns the download listener set by the constructor or setter, which may be null.
     */
    public OnDownloadListener getOnUploadListener() {
        return onDownloadListener;
    }

    public void setOnDownloadListener(OnDownloadListener onDownloadListener) {
        this.onDownloadListener = onDownloadListener;
    }

    public interface OnDownloadListener {
        void onBefore();

        void inProgress(float progress);

        void onError(Request request, Exception e);

        void onResponse(File response);
    }


}
