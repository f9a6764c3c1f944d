package com.belnorex.haile19.dialog;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;

import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.model.UpdateModel;

/**
 * Offers the new version found by the update check. "立即更新" opens the download URL; "以后再说"
 * sends message 0 to the handler, as the check does when there is no update, so the startup
 * checks that follow can go on.
 */
public class UpdateDialog {

    private final BaseActivity activity;
    private final Handler handler;
    private final UpdateModel model;

    public UpdateDialog(BaseActivity activity, Handler handler, UpdateModel model) {
        this.activity = activity;
        this.handler = handler;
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
                .setNegativeButton("以后再说", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (handler != null) {
                            handler.sendEmptyMessage(0);
                        }
                    }
                })
                .show();
    }

    private void download() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(model.getUrl()));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            activity.showCustomToast("无法打开下载地址");
        }
    }
}
