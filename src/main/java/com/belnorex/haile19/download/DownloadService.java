/*
 * Fetches the APK an advert links to and hands it to the package installer. startDownload checks
 * the link, picks the file name, shows a toast and starts OkhttpDownloadFileUtil. Only that
 * download's onResponse callback leads to install, which wraps the finished file in a FileProvider
 * content URI and fires an ACTION_VIEW intent.
 */
package com.belnorex.haile19.download;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import com.belnorex.haile19.AppGlobals;
import com.belnorex.haile19.model.AdvertsModel;
import com.belnorex.haile19.net.OkhttpDownloadFileUtil;
import com.belnorex.haile19.util.LogUtil;
import com.belnorex.haile19.util.StringUtil;
import com.squareup.okhttp.Request;

import java.io.File;

/**
 * Downloads the app an advert promotes and opens the system installer on it.
 */
public class DownloadService {

    /** authority of the app's FileProvider (declared in the manifest), which shares the APK */
    static final String FILE_PROVIDER_SUFFIX = ".fileprovider";

    /**
     * Saves the advert's link into AppGlobals.apkDownloadDir as "(app name).apk" and, once it is
     * complete, asks the system to install it. The download goes on after the activity closes.
     */
    public static void startDownload(AdvertsModel model, Activity activity) {
        // A blank link returns at once, with no toast and no download.
        if (StringUtil.isBlank(model.getLinkUrl())) {
            return;
        }
        // The callbacks below capture only this application context and the name, never the
        // activity.
        final Context app = activity.getApplicationContext();
        // A blank app name falls back to "app", so the toasts say app and the file becomes
        // app.apk.
        final String name = StringUtil.isBlank(model.getAppName()) ? "app" : model.getAppName();
        Toast.makeText(app, "开始下载" + name, Toast.LENGTH_SHORT).show();
        new OkhttpDownloadFileUtil(new OkhttpDownloadFileUtil.OnDownloadListener() {
            @Override
            public void onBefore() {
            }

            @Override
            public void inProgress(float progress) {
            }

            @Override
            public void onError(Request request, Exception e) {
                Toast.makeText(app, name + "下载失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(File file) {
                install(app, file);
            }
        }).downloadFile(model.getLinkUrl(), AppGlobals.apkDownloadDir, name + ".apk");
    }

    private static void install(Context context, File apk) {
        // The authority is the package name plus FILE_PROVIDER_SUFFIX; FileProvider throws
        // IllegalArgumentException for a file outside the paths that provider shares.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + FILE_PROVIDER_SUFFIX, apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK is required when an activity is started from a non-activity context, and the
        // read grant lets the installer open the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        LogUtil.d("install " + apk);
        context.startActivity(intent);
    }
}
