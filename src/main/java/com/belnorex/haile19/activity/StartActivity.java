/*
 * Shows a splash screen with either the stored launch advert or the logo, then moves on to the
 * main screen or the login screen. onCreate reads the app version and picks the first stored
 * screen advert. It reports that advert as shown, loads its image and, when the advert has a link,
 * starts a background countdown that posts seconds to handler. onCreate then clears the stored
 * advert, starts the activity, channel and push requests, clears notifications and creates the
 * download folders. onResume schedules a 3 s jump, and tapping the advert container jumps at once;
 * every path ends in jumpToNext.
 */
package com.belnorex.haile19.activity;

import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.android.tpush.service.XGPushService;
import com.belnorex.haile19.AppGlobals;
import com.belnorex.haile19.MCApplication;
import com.belnorex.haile19.R;
import com.belnorex.haile19.dao.LocationDao;
import com.belnorex.haile19.dao.UserDao;
import com.belnorex.haile19.download.DownloadService;
import com.belnorex.haile19.model.AdvertsModel;
import com.belnorex.haile19.task.ActivityTask;
import com.belnorex.haile19.task.MetaDataSubmitter;
import com.belnorex.haile19.task.UserStatusTask;
import com.belnorex.haile19.util.AdvertUtil;
import com.belnorex.haile19.util.LogUtil;
import com.belnorex.haile19.util.PropertiesUtil;
import com.belnorex.haile19.util.StringUtil;
import com.belnorex.haile19.util.SystemUtil;
import com.belnorex.haile19.util.glide.GlideImageUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 启动页面
 */
public class StartActivity extends BaseActivity {

    // <editor-fold defaultstate="collapsed" desc="UI">

    @Bind(R.id.rl_imagelogo)
    RelativeLayout rl_imagelogo;

    @Bind(R.id.image_logo)
    ImageView image_logo;

    @Bind(R.id.rl_bg_advert)
    RelativeLayout rl_bg_advert;

    @Bind(R.id.image_advert_bg)
    ImageView image_advert_bg;

    @Bind(R.id.text_number)
    TextView text_number;


    // </editor-fold>

    @OnClick({R.id.rl_bg_advert, R.id.image_advert_bg})
    public void onClick(View view) {
        // Tapping the container records the click in clickStatus and leaves at once. Tapping the
        // image starts a download of the first advert only when it has a link, and the screen
        // stays open.
        switch (view.getId()) {
            case R.id.rl_bg_advert:
                clickStatus = "click";
                jumpToNext();
                break;
            case R.id.image_advert_bg:
                // Precondition: adverts holds at least one entry, as set up when the advert branch
                // in onCreate ran.
                if (StringUtil.isNotBlank(adverts.get(0).getLinkUrl()))
                    DownloadService.startDownload(adverts.get(0), StartActivity.this);
                break;
        }
    }

    LocationDao locationDao = null;

    UserDao userDao = null;
    /**
     * Filled in onCreate, and only its first entry is used. onResume posts its jump on a different
     * view depending on whether this is null.
     */
    List<AdvertsModel> adverts;  //广告模块

    String clickStatus = "notonclick";  //默认状态没有点击广告

    //获取当前版本信息
    public PackageInfo packageInfo;

    /**
     * Created on the main thread, so the countdown's messages are handled there. msg.what carries
     * 3, 2, 1, 0, -1: zero is ignored, -1 calls jumpToNext, and the value is written to
     * text_number as e.g. "3s".
     */
    Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            if (msg.what != 0) {
                int second = msg.what;
                if (second == -1) {
                    jumpToNext();
                }
                text_number.setText(msg.what + "s");
            }
        }
    };

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // requestWindowFeature has to come before setContentView, or the platform throws. The
        // full-screen flag hides the status bar on the splash.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_start);
        ButterKnife.bind(this);

        // Stores the version code in AppGlobals.defaultPage and in preferences before any of the
        // requests below start.
        loadVersionInfo();
        //获取版本信息
        adverts = AdvertUtil.getInstance().getScreenAD();
        // With a null or empty list, the advert views are not made visible and no countdown
        // starts.
        if (adverts != null && adverts.size() != 0) {
            String url = adverts.get(0).getImageUrl();
            // Only the first advert is reported as shown, wrapped in a one-item list because
            // sendAdExport takes a list.
            List<AdvertsModel> models = new ArrayList<>();
            models.add(adverts.get(0));
            AdvertUtil.getInstance().sendAdExport(StartActivity.this, models);

            GlideImageUtil.setPhotoFast(this, null, url, image_advert_bg,
                    R.drawable.ic_gf_default_photo);
            rl_bg_advert.setVisibility(View.VISIBLE);
            image_advert_bg.setVisibility(View.VISIBLE);
            rl_imagelogo.setVisibility(View.GONE);

            // The countdown only runs for an advert with a link. Without one, the screen still
            // leaves through the 3 s post from onResume.
            if (!StringUtil.isBlank(adverts.get(0).getLinkUrl()))
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Sleeps before each send, so 3 arrives after about 1 s and -1 after about
                        // 5 s. An interrupt only cuts one sleep short; the loop keeps counting.
                        for (int i = 3; i >= -1; i--) {
                            try {
                                Thread.sleep(1000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            handler.sendEmptyMessage(i);
                        }
                    }
                }).start();
        }

        // Runs after getScreenAD has read the advert above: it blanks the stored advert entry and
        // discards the AdvertUtil instance.
        PropertiesUtil.getInstance().setString(PropertiesUtil.SpKey.ADVERT, "");
        AdvertUtil.dstoryInstance();
        // 获取活动数据
        new ActivityTask(StartActivity.this).request();
        // 获取渠道
        new MetaDataSubmitter().submit(SystemUtil
                .getAppMetaData(MCApplication.getInstance()));
        cancelNotifications();//清理通知
        // Both DAOs are fetched here because onResume calls locationDao.initData, and onResume
        // always follows onCreate.
        locationDao = LocationDao.getInstance(this);
        userDao = UserDao.getInstance(this);
        startService(new Intent(this, XGPushService.class)); //开启通知
        createStorageDirs();//创建文件夹
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to this screen reloads location data and repeats
        // the user status request.
        locationDao.initData(this);
        new UserStatusTask(this).request();

        // Both branches leave after 3 s. When the advert countdown also runs, jumpToNext is
        // reached more than once; only the first call opens a screen.
        if (adverts == null) {
            image_logo.postDelayed(new Runnable() {
                @Override
                public void run() {
                    jumpToNext();
                }
            }, 3000L);
        } else {
            image_advert_bg.postDelayed(new Runnable() {
                @Override
                public void run() {
                    jumpToNext();
                }
            }, 3000L);
        }
    }


    /**
     * 清除通知
     */
    private void cancelNotifications() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
    }


    /**
     * 创建文件夹
     */
    private void createStorageDirs() {

        // mkdirs returns false both when the folder already exists and when it cannot be made, so
        // only a fresh creation is logged.
        File apkWallpaperPath = new File(AppGlobals.apkDownloadDir);
        if (apkWallpaperPath.mkdirs()) {
            LogUtil.d("创建APK路径成功");
        }

        File picWallpaperPath = new File(AppGlobals.picDownloadDir);
        if (picWallpaperPath.mkdirs()) {
            LogUtil.d("创建PIC路径成功");
        }

        File videoWallpaperPath = new File(AppGlobals.videoDownloadDir);
        if (videoWallpaperPath.mkdirs()) {
            LogUtil.d("创建VIDEO路径成功");
        }

        File voiceWallpaperPath = new File(AppGlobals.voiceDownloadDir);
        if (voiceWallpaperPath.mkdirs()) {
            LogUtil.d("创建VOICE路径成功");
        }
    }

    //获取当前版本信息
    private void loadVersionInfo() {
        try {
            // Flag 0 asks for no extra package details, and only versionCode is used. On
            // NameNotFoundException, packageInfo stays null and the stored version is left as it
            // was.
            packageInfo = getApplicationContext().getPackageManager().getPackageInfo(getPackageName(), 0);
            AppGlobals.defaultPage = packageInfo.versionCode;
            PropertiesUtil.getInstance().setInt(PropertiesUtil.SpKey.VERSION, AppGlobals.defaultPage);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    final void jumpToNext() {
        if (isFinishing()) { // the advert tap, the countdown and the 3 s post all lead here: go once
            return;
        }
        // A logged-in user goes to MainActivity, anyone else to NewLoginActivity. finish then
        // removes the splash and makes isFinishing true for any later call.
        if (AppGlobals.getCurrentUser() != null) {
            startActivity(new Intent(StartActivity.this, MainActivity.class));
        } else {
            startActivity(new Intent(StartActivity.this, NewLoginActivity.class));
        }
        finish();

    }

}
