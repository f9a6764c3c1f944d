package com.belnorex.haile19.dialog;

import android.os.Handler;
import android.view.View;

import com.belnorex.haile19.R;
import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.download.DownloadService;
import com.belnorex.haile19.model.AdvertsModel;
import com.belnorex.haile19.model.UpdateModel;

/**
 * Offers the new version found by the update check. "立即更新" downloads and installs it; "以后再说"
 * only closes the dialog.
 */
public class UpdateDialog {

    private final BaseActivity activity;
    private final UpdateModel model;

    public UpdateDialog(BaseActivity activity, Handler handler, UpdateModel model) {
        this.activity = activity;
        this.model = model;
    }

    public void showDialog() {
        new AlertDialog(activity).builder()
                .setCancelable(false)
                .setTitle("发现新版本")
                .setMsg("新版本 " + model.getVersion() + " 已发布，是否立即更新？")
                .setMsgCenter()
                .setPositiveButton("立即更新", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        download();
                    }
                })
                .setNegativeButton("以后再说", null)
                .show();
    }

    /** The new APK downloads through DownloadService, which then opens the installer. */
    private void download() {
        AdvertsModel apk = new AdvertsModel();
        apk.setAppName(activity.getString(R.string.app_name) + model.getVersion());
        apk.setLinkUrl(model.getUrl());
        DownloadService.startDownload(apk, activity);
    }
}
