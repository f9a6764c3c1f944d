/*
 * Runs the app's main screen: five tab fragments created on demand inside one container, a bottom
 * bar whose icons and labels follow the selected tab, and dialogs for freeze state, sign-in,
 * guides, exit confirmation and exit adverts. onCreate binds the views, reads feature switches and
 * builds the first tab. It then registers a broadcast receiver and starts login, update, config,
 * gift, face, gold and heartbeat work, passing this activity to several of those tasks. Tab
 * changes go through showTab, which keeps the fragment fields and currentTab in step and restyles
 * the bar. The "config" preferences remember one-time guide and hint flags across launches.
 */
package com.belnorex.haile19.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.TIMManager;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.android.tpush.service.XGPushService;
import com.belnorex.haile19.AppGlobals;
import com.belnorex.haile19.MCApplication;
import com.belnorex.haile19.R;
import com.belnorex.haile19.activity.fragment.TabDynamicFragment;
import com.belnorex.haile19.activity.fragment.TabHomeFragment;
import com.belnorex.haile19.activity.fragment.TabMeFragment;
import com.belnorex.haile19.activity.fragment.TabMessageFragment;
import com.belnorex.haile19.activity.fragment.TabSquareFragment;
import com.belnorex.haile19.dialog.AdvertExitDialog;
import com.belnorex.haile19.dialog.AlertDialog;
import com.belnorex.haile19.dialog.GuideDialog;
import com.belnorex.haile19.dialog.NewSignInDialog;
import com.belnorex.haile19.download.DownloadService;
import com.belnorex.haile19.model.AdvertsModel;
import com.belnorex.haile19.model.SignInModel;
import com.belnorex.haile19.task.AutoLoginTask;
import com.belnorex.haile19.task.ConfigTask;
import com.belnorex.haile19.task.FaceListLoader;
import com.belnorex.haile19.task.FemaleInitTask;
import com.belnorex.haile19.task.FemaleStateTask;
import com.belnorex.haile19.task.GiftListRequest;
import com.belnorex.haile19.task.GoldRequest;
import com.belnorex.haile19.task.MainModeTask;
import com.belnorex.haile19.task.UpdateCheckTask;
import com.belnorex.haile19.util.AdvertUtil;
import com.belnorex.haile19.util.BreatUtil;
import com.belnorex.haile19.util.JsonUtil;
import com.belnorex.haile19.util.PermissionsChecker;
import com.belnorex.haile19.util.PropertiesUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MainActivity extends BaseActivity {

    public static String pendingText = "";
    /**
     * The view fields are package-private so the binder in the same package can assign them
     * directly. They stay null until ButterKnife.bind runs in onCreate.
     */
    @Bind(R.id.iv_tab_room)
    ImageView ivTabRoom;
    @Bind(R.id.text_tab_room)
    TextView text_tab_room;
    @Bind(R.id.btn_discovery)
    ImageView ivTabDiscovery;
    @Bind(R.id.text_tab_recommed)
    TextView text_tab_recommed;
    @Bind(R.id.iv_tab_dynamic)
    ImageView ivTabDynamic;
    @Bind(R.id.text_tab_dynamic)
    TextView textTabDynamic;
    @Bind(R.id.iv_tab_message)
    ImageView ivTabMessage;
    @Bind(R.id.text_tab_message)
    TextView textTabMessage;
    @Bind(R.id.iv_tab_mine)
    ImageView ivTabMine;
    @Bind(R.id.text_tab_mine)
    TextView textTabMine;

    /**
     * The female-mode bar is handled through this TextView: setFemaleMode changes its background
     * and refreshFemaleModeBar changes its visibility.
     */
    @Bind(R.id.rl_female_mode)
    TextView rl_female_mode;
    @Bind(R.id.text_unread_num)
    TextView text_unread_num;
    @Bind(R.id.tabhome_fragment)
    FrameLayout tabhome_fragment;
    @Bind(R.id.btn_discovery_liner)
    LinearLayout btn_discovery_liner;
    @Bind(R.id.btn_room)
    LinearLayout btn_room;
    @Bind(R.id.btn_dynamic)
    LinearLayout btn_dynamic;
    @Bind(R.id.btn_message)
    LinearLayout btn_message;
    @Bind(R.id.btn_mine)
    LinearLayout btn_mine;
    @Bind(R.id.tab_bottombar)
    RelativeLayout tab_normal;

    /**
     * Created in onCreate, which always finishes before the first onResume that uses it.
     */
    PermissionsChecker permissionsChecker;
    /**
     * Each tab fragment is created the first time its tab is shown, then only hidden and shown
     * again. A non-null field means that fragment is already added to the container.
     */
    public TabHomeFragment homeFragment;
    public TabDynamicFragment dynamicFragment;
    public TabMessageFragment messageFragment;
    public TabMeFragment meFragment;
    public TabSquareFragment squareFragment;

    public boolean initialized = false;

    List<Fragment> fragments = new ArrayList<Fragment>();

    /**
     * Fragment管理器
     */
    private FragmentManager fragmentManager;

    /**
     * Holds the 1-based style codes that updateTabStyle reads, not showTab indexes. showTab(0)
     * sets 1, indexes 1 to 3 set 2 to 4, and showTab(4) sets 5.
     */
    private int currentTab = 1; // 当前Tab页面索引
    /**
     * Assigned in onCreate before initMainUi. The dynamic branch of showTab writes a one-time flag
     * through it.
     */
    private SharedPreferences preferences;

    /**
     * Defaults to 0, so until setFemaleMode is called, a click on the mode bar takes the
     * submitMode(1) branch.
     */
    int femaleModeState;
    /**
     * Read from the launch intent's "register" extra; -1 means the extra was absent.
     */
    public int registerFlag;

    AlertDialog initErrorDialog = null;

    //运行时需要申请的权限
    static final String[] requiredPermissions = new String[]{
            Manifest.permission.CAMERA, // 照相机权限  index = 0
            Manifest.permission.RECORD_AUDIO, // 录音权限  index = 1
            Manifest.permission.MODIFY_AUDIO_SETTINGS, // index = 2
    };
    //记录是否显示动态提示
    private boolean dynamicHintPending = false;

    /**
     * Holds the installed package info, or stays null if readPackageInfo cannot find this package.
     */
    public PackageInfo packageInfo;

    /**
     * Queue of exit adverts. loadAdverts fills it and showLogoutAd takes from the front, so back
     * presses work through it one advert at a time.
     */
    public List<AdvertsModel> logoutAds = new ArrayList<AdvertsModel>();
    /**
     * Both default to 1 and are overwritten from stored properties in onCreate. Any value other
     * than 1 hides the matching bottom-bar button.
     */
    private int dynamicSwitch = 1, roomSwitch = 1;
    private int chatFreeSwitch = 1;
    public static int launchCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding must come after setContentView, because lookups search the inflated layout. It
        // must also come before initMainUi, whose first showTab restyles bound views.
        ButterKnife.bind(this);
        preferences = getSharedPreferences("config",
                Activity.MODE_PRIVATE);

        registerFlag = getIntent().getIntExtra("register", -1);
        dynamicSwitch = PropertiesUtil.getInstance().getInt(PropertiesUtil.SpKey.DYNAMIC_SWITCH, 1);
        roomSwitch = PropertiesUtil.getInstance().getInt(PropertiesUtil.SpKey.ROOM_SWITCH, 1);
        if (dynamicSwitch != 1) {//动态关闭
            btn_dynamic.setVisibility(View.GONE);
        }
        if (roomSwitch != 1) {//房间列表关闭
            btn_room.setVisibility(View.GONE);
        }
        // The first tab is shown before the dynamic-hint flag is set further down, so the initial
        // showTab(0) does not depend on dynamicHintPending.
        initMainUi();
        readPackageInfo();

        // 登录相关广播接收
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.langu.aiai.LOGIN_FAIL");
        intentFilter.addAction("com.langu.aiai.LOGIN_SUCCES");
        intentFilter.addAction("com.langu.aiai.FORCEOFFLINE");
        intentFilter.addAction("com.langu.aiai.USERSIGEXPIRED");
        intentFilter.addAction("com.langu.aiai.FREEZE");
        intentFilter.addAction("com.langu.aiai.REFRESH_USERINFO");
        // Stays registered for the whole created lifetime, not just while the activity is resumed.
        // onDestroy unregisters it.
        registerReceiver(loginReceiver, intentFilter);

        permissionsChecker = new PermissionsChecker(this);

        AutoLoginTask autoLoginTask = new AutoLoginTask(this);
        autoLoginTask.autoLogin();
        fetchConfig();

        //打开推送
        if (null != AppGlobals.getCurrentUser()) {
            // 信息推送注册
            XGPushManager.registerPush(MCApplication.getInstance(), "" + AppGlobals.getCurrentUser().getUserId(), new XGIOperateCallback() {
                @Override
                public void onSuccess(Object data, int flag) {
                }

                @Override
                public void onFail(Object data, int errCode, String msg) {
                }
            });
            // The push service is started with the application instance rather than this activity,
            // right after push registration is requested.
            Intent service = new Intent(MCApplication.getInstance(), XGPushService.class);
            MCApplication.getInstance().startService(service);
            Log.d("TAG", "registerCode===============" + registerFlag);
            // Applies only when the activity was launched with a "register" extra and the user's
            // sex value is not 1. The guide appears only when the chat-free switch is something
            // other than its default 1.
            if (registerFlag != -1 && AppGlobals.getCurrentUser().getSex() != 1) {
                chatFreeSwitch = PropertiesUtil.getInstance().getInt(PropertiesUtil.SpKey.CHAT_FREESWITCH, 1);
                if (chatFreeSwitch != 1) {
                    showNewGuideDialog();
                }
            }

            // The "onceenter" flag is written only after GuideDialog is shown. While the chat-free
            // switch stays 1 the flag remains unset, so this check repeats on every launch.
            if (AppGlobals.getCurrentUser().getSex() != 1 && !preferences.getString("onceenter", "").equals("once")) {//首次进入时弹框
                chatFreeSwitch = PropertiesUtil.getInstance().getInt(PropertiesUtil.SpKey.CHAT_FREESWITCH, 1);
                if (chatFreeSwitch != 1) {
                    new GuideDialog(this).show();
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("onceenter", "once");
                    editor.commit();
                }
            }
            if (AppGlobals.getCurrentUser().getSex() == 1) {
                new FemaleInitTask(this).execute();
            }

            // The dynamic-tab hint is armed unless "onceDynamic" was already stored. With no
            // current user this block is skipped and the flag keeps its false default.
            if (preferences.getString("onceDynamic", "").equals("onceDynamic")) {
                dynamicHintPending = false;
            } else {
                dynamicHintPending = true;
            }
        }
        // These requests and the heartbeat start run whether or not a user is logged in.
        ConfigTask cnfigTask = new ConfigTask(this);
        cnfigTask.loadConfig();
        GiftListRequest giftListRequest = new GiftListRequest(this);
        giftListRequest.request();
        new FaceListLoader(this).load();
        new GoldRequest(this).request();
        //开启心跳包
        BreatUtil.getInstance().startCountDwon();
    }

    private void initMainUi() {
        // fragmentManager must be assigned before showTab, which opens a transaction on it.
        // loadAdverts must run before downloadInstallAd, which reads the installAd value set
        // there.
        fragmentManager = getSupportFragmentManager();

        showTab(0);

        // Built here but not shown. It is non-cancelable, so back cannot close it. Its two buttons
        // are wired to InitRetryListener and ReloginListener, each given this activity.
        initErrorDialog = new AlertDialog(MainActivity.this).builder()
                .setCancelable(false).setMsg("网络异常,App初始化失败\n点击 重试 或者 重新登录 ")
                .setPositiveButton("重试", new InitRetryListener(this))
                .setNegativeButton("重新登录", new ReloginListener(this));
        loadAdverts();
        boolean isInstallAd = getIntent().getBooleanExtra("isinstallad", false);
        if (isInstallAd) {
            downloadInstallAd();
        }
    }

    protected void readPackageInfo() {
        try {
            // Flag 0 requests only basic package info. versionCode is copied into
            // AppGlobals.defaultPage and persisted under VERSION. On NameNotFoundException the
            // trace is printed and packageInfo stays null.
            packageInfo = getApplicationContext().getPackageManager().getPackageInfo(getPackageName(), 0);
            AppGlobals.defaultPage = packageInfo.versionCode;
            PropertiesUtil.getInstance().setInt(PropertiesUtil.SpKey.VERSION, AppGlobals.defaultPage);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    //刷新个人信息界面
    public void refreshMeFragment() {
        // Does nothing until the me tab has been opened once, because meFragment is created only
        // in showTab.
        if (meFragment != null) {
            meFragment.refreshUserInfo();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the freeze dialog opens or closes according to the current
        // user's state each time the screen comes back.
        checkFreezeState();

        // Launches PermissionsActivity with request code 0 whenever any of the three listed
        // permissions is missing. onActivityResult treats that request code with result code 1 as
        // a refusal.
        if (permissionsChecker.lacksPermissions(requiredPermissions)) {
            requestPermissions();
        }
        //每次进入主界面的时候把该状态清空
        AppGlobals.setSeatIndex(0);
        AppGlobals.currentP2P = null;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    private void requestPermissions() {
        PermissionsActivity.startForResult(this, 0, requiredPermissions);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("TAG", "33resultCode==============" + resultCode);

        // These are independent ifs, so each result code is tested against every branch. Codes 5,
        // 10086 and 10088 switch to the message, me and home tabs. Each switch is posted 300 ms
        // later on a Handler tied to the main thread, where this callback runs.
        if (requestCode == 0 && resultCode == 1) { // 拒绝获取权限
            showCustomToast("请开启权限后在重试");
        }
        if (resultCode == 5) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showTab(2);
                }
            }, 300);
        }
        if (resultCode == 10086) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showTab(3);
                }
            }, 300);
        }
        if (resultCode == 10088) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showTab(0);
                }
            }, 300);
        }

    }

    NewSignInDialog signInDialog = null;

    public void showSignInDialog(SignInModel model) {
        // Each call builds a new dialog and replaces the field, so dismissSignInDialog only
        // affects the most recent one.
        signInDialog = new NewSignInDialog(MainActivity.this, model).builder();
        signInDialog.show();
    }


    public void dismissSignInDialog() {
        // The null check covers calls made before any sign-in dialog was shown.
        if (signInDialog != null && signInDialog.isShowing()) {
            signInDialog.dismiss();
        }
    }

    public void updateUnreadCount() {
        // Observable.just evaluates getConversationCount() immediately on the calling thread,
        // before subscribeOn has any effect. Because map comes after observeOn,
        // C2cConversationLoader and both callbacks run on the Android main thread.
        Observable
                //Observable
                .just(TIMManager.getInstance().getConversationCount())

                //後台執行緒

                .subscribeOn(Schedulers.io())
                //前台執行緒
                .observeOn(AndroidSchedulers.mainThread())
                .map(new C2cConversationLoader(this))
                //Observer
                .subscribe(new ConversationsCallback(this),
                        new ErrorCallback(this));
    }

    public void setUnreadBadge(long unreadCount) {
        // Only a positive count shows the badge; zero or a negative count hides it. Only
        // visibility changes here; the badge text is not set.
        if (unreadCount > 0){
            text_unread_num.setVisibility(View.VISIBLE);
        } else {
            text_unread_num.setVisibility(View.GONE);
        }
    }

    /**
     * 登录相关操作接收器
     */
    BroadcastReceiver loginReceiver = new MainBroadcastReceiver(this);

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(loginReceiver);
    }

    public void fetchConfig() {
        // The update check receives a MainHandler constructed with this activity.
        UpdateCheckTask updateTask = new UpdateCheckTask(
                MainActivity.this, new MainHandler(this));
        updateTask.checkUpdate();
    }

    public void checkFreezeState() {

        // State 2 shows the freeze dialog. Any other state, or no current user, closes it if it is
        // open.
        if (null != AppGlobals.getCurrentUser() && AppGlobals.getCurrentUser().getState() == 2) {
            showFreezeDialog();
        } else {
            dismissFreezeDialog();
        }
    }

    Dialog freezeDialog;

    public void showFreezeDialog() {
        // The guard stops repeated calls from stacking dialogs: a new one is built only when none
        // exists or the previous one is no longer showing.
        if (freezeDialog == null || !freezeDialog.isShowing()) {
            View freezeView = LayoutInflater.from(this).inflate(
                    R.layout.dialog_freeze, null);
            LinearLayout lLayout_bg = (LinearLayout) freezeView
                    .findViewById(R.id.lLayout_bg);
            // "window" is the window manager service. The dialog's root layout is sized to 85% of
            // the display width with wrapped height; for example, a 1080 px display gives 918 px.
            Display display = ((WindowManager) getSystemService("window"))
                    .getDefaultDisplay();

            freezeDialog = new Dialog(this, R.style.DialogStyle);
            freezeDialog.setContentView(freezeView);
            // Non-cancelable, so back and outside taps do not close it; dismissFreezeDialog closes
            // it.
            freezeDialog.setCancelable(false);
            lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams(
                    (int) (display.getWidth() * 0.85),
                    (int) FrameLayout.LayoutParams.WRAP_CONTENT));

            freezeDialog.show();
        }
    }

    public void dismissFreezeDialog() {
        if (freezeDialog != null && freezeDialog.isShowing()) {
            freezeDialog.dismiss();
        }
    }

    public void setFemaleMode(int state) {
        // The state is stored for any value, but only 0 and 1 change the background; other values
        // leave the previous one.
        this.femaleModeState = state;
        if (state == 0) {
            rl_female_mode.setBackgroundResource(R.drawable.rl_bg_strealth);
        } else if (state == 1) {
            rl_female_mode.setBackgroundResource(R.drawable.rl_bg_online);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs when a stopped activity comes back. The first start does not call
        // refreshFemaleModeBar here.
        refreshFemaleModeBar();
    }

    public void refreshFemaleModeBar() {
        // The switch is reread on each call. With no current user the bar is left unchanged. With
        // switch 1 it is hidden. Otherwise it shows only for users whose sex value is not 1, and
        // their mode state is then requested.
        chatFreeSwitch = PropertiesUtil.getInstance().getInt(PropertiesUtil.SpKey.CHAT_FREESWITCH, 1);
        if (AppGlobals.getCurrentUser() != null) {
            if (chatFreeSwitch == 1) {
                rl_female_mode.setVisibility(View.GONE);
            } else {
                if (AppGlobals.getCurrentUser().getSex() != 1) {
                    rl_female_mode.setVisibility(View.VISIBLE);
                    FemaleStateTask task = new FemaleStateTask(this);
                    task.request(AppGlobals.getCurrentUser().getUserId());
                } else {
                    rl_female_mode.setVisibility(View.GONE);
                }
            }
        }
    }

    @OnClick({R.id.rl_female_mode, R.id.btn_room, R.id.btn_dynamic, R.id.btn_discovery_liner, R.id.btn_message, R.id.btn_mine})
    public void OnClick(View v) {
        // The mapping does not follow bar order: btn_discovery_liner opens index 0 and btn_room
        // opens index 4.
        switch (v.getId()) {
            case R.id.btn_discovery_liner:

                showTab(0);
                break;
            case R.id.btn_room:
                showTab(4);
                break;
            case R.id.rl_female_mode:
                // In mode state 1 a confirmation dialog appears instead of a change. Any other
                // state submits mode 1 at once.
                if (femaleModeState == 1) {
                    showRestDialog();
                } else {
                    MainModeTask mainModeTask = new MainModeTask(this);
                    mainModeTask.submitMode(1);
                }
                break;
            case R.id.btn_dynamic:
                showTab(1);
                break;
            case R.id.btn_message:
                showTab(2);
                break;
            case R.id.btn_mine:
                showTab(3);
                break;
            default:
                break;
        }
    }

    private void showRestDialog() {
        // show() runs before the window is configured. The custom layout set on the window
        // afterwards replaces the content the dialog installed when first shown. Width matches the
        // parent and height wraps.
        final android.app.AlertDialog dialog = new android.app.AlertDialog.Builder(new ContextThemeWrapper(this, R.style.mycustom_dialog)).create();
        dialog.show();
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.CENTER);
        window.setAttributes(lp);
        window.setContentView(R.layout.dialog_rest);
        TextView tv_cancle_change = (TextView) window.findViewById(R.id.tv_cancle_change);
        TextView tv_ok_change = (TextView) window.findViewById(R.id.tv_ok_change);

        // Both buttons receive the activity and this dialog instance.
        tv_cancle_change.setOnClickListener(new MainDialogCancelListener(this,dialog));
        tv_ok_change.setOnClickListener(new MainDialogListener2(this,dialog));

    }

    private void showNewGuideDialog() {
        // Built the same way as showRestDialog, except the width wraps its content and the layout
        // has a single button.
        final android.app.AlertDialog dialog = new android.app.AlertDialog.Builder(new ContextThemeWrapper(this, R.style.mycustom_dialog)).create();
        dialog.show();
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.CENTER);
        window.setAttributes(lp);
        window.setContentView(R.layout.dialog_new_guide);
        TextView tv_get_more = (TextView) window.findViewById(R.id.tv_get_more);

        tv_get_more.setOnClickListener(new MainDialogMakeMoneyListener(this,dialog));

    }

    /**
     * 选定底部Tab页面
     */
    public void selectTab(int type) {
        // Public tab switching for indexes 0 to 3 only. Index 4, the room tab, and any other value
        // are ignored.
        switch (type) {
            case 0:
                showTab(0);
                break;
            case 1:
                showTab(1);
                break;
            case 2:
                showTab(2);
                break;
            case 3:
                showTab(3);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed here. Any other key returns false without calling super.
        boolean handled = true;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // With no exit adverts left, a confirmation dialog is shown; otherwise the next
                // advert is shown instead.
                if (logoutAds == null || logoutAds.size() == 0) {
                    showConfirmDialog("确定退出应用", "取消", new MainEmptyClickListener(this),
                            "确定", new MainExitClickListener(this));
                } else {//弹退出广告
                    showLogoutAd();
                }

                break;
            default:
                handled = false;
                break;
        }
        return handled;
    }

    //添加广告
    public void loadAdverts() {
        // The stored LOGOUT_AD JSON is used first. AdvertUtil's list is used only when the stored
        // value yields null or an empty list.
        logoutAds = JsonUtil.Json2List(PropertiesUtil.getInstance().getString(PropertiesUtil.SpKey.LOGOUT_AD, ""), AdvertsModel.class);
        if (logoutAds == null || logoutAds.size() == 0) {
            logoutAds = AdvertUtil.getInstance().getLogoutAD();
        }

        List<AdvertsModel> installAds = AdvertUtil.getInstance().getInstallAD();
        if (installAds != null && installAds.size() != 0) {
            List<AdvertsModel> installAdvert = new ArrayList<>();
            // Only the first install advert is kept in installAd and reported through
            // sendAdExport; later ones are ignored.
            installAd = installAds.get(0);
            installAdvert.add(installAd);
            AdvertUtil.getInstance().sendAdExport(this, installAdvert);
        }

        List<AdvertsModel> feedAds = AdvertUtil.getInstance().getFeedAD();
        if (feedAds != null && feedAds.size() != 0) {
            // Feed and popup adverts are persisted only when non-empty, so an empty fetch keeps
            // the lists stored earlier.
            PropertiesUtil.getInstance().setString(PropertiesUtil.SpKey.FEED_AD, JsonUtil.Object2Json(feedAds));
        }
        List<AdvertsModel> popupAds = AdvertUtil.getInstance().getPopupAD();
        if (popupAds != null && popupAds.size() != 0) {
            PropertiesUtil.getInstance().setString(PropertiesUtil.SpKey.POPUP_AD, JsonUtil.Object2Json(popupAds));
        }
    }

    /**
     * Needs a non-empty logoutAds; onKeyDown calls it only in that case. The front advert is
     * reported, shown, removed, and the rest persisted. With adverts A and B, the first back press
     * shows A and stores [B], the second shows B and stores [], and the third gets the exit
     * confirmation.
     */
    public void showLogoutAd() {
        List<AdvertsModel> advertsModelList = new ArrayList<>();
        advertsModelList.add(logoutAds.get(0));
        AdvertUtil.getInstance().sendAdExport(this, advertsModelList);
        new AdvertExitDialog(this, logoutAds.get(0), 1).showDialog();
        logoutAds.remove(0);
        PropertiesUtil.getInstance().setString(PropertiesUtil.SpKey.LOGOUT_AD, JsonUtil.Object2Json(logoutAds));
    }

    /**
     * Set by loadAdverts to the first install advert; stays null when there is none.
     */
    public AdvertsModel installAd = null;

    public void downloadInstallAd() {
        // Does nothing unless loadAdverts found an install advert.
        if (installAd != null)
            DownloadService.startDownload(installAd, this);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void showTab(int i) {
        // Each switch first hides every existing tab fragment, then shows or adds the chosen one,
        // all in one transaction committed at the end.
        FragmentTransaction fragmentTransaction = fragmentManager
                .beginTransaction();
        hideFragments(fragmentTransaction);
        // An index outside 0 to 4 commits a transaction that only hides fragments. The container
        // ends up empty, and currentTab and the bar style stay unchanged.
        switch (i) {
            case 0:
                if (homeFragment != null) {
                    fragmentTransaction.show(homeFragment);
                } else {
                    homeFragment = new TabHomeFragment();
                    fragmentTransaction.add(R.id.tabhome_fragment,
                            homeFragment);
                }
                currentTab = 1;
                updateTabStyle(currentTab);
                break;
            case 1:
                if (dynamicFragment != null) {
                    fragmentTransaction.show(dynamicFragment);
                } else {
                    dynamicFragment = new TabDynamicFragment();
                    fragmentTransaction.add(R.id.tabhome_fragment,
                            dynamicFragment);
                    //首次进入动态页
                    if (dynamicHintPending) {
                        // The flag is cleared and "onceDynamic" is persisted the first time the
                        // dynamic fragment is created, so later launches start with the flag
                        // false.
                        dynamicHintPending = false;
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("onceDynamic", "onceDynamic");
                        editor.commit();
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                            }
                        }, 300);
                    }
                }
                currentTab = 2;
                updateTabStyle(currentTab);
                break;
            case 2:
                if (messageFragment != null) {
                    fragmentTransaction.show(messageFragment);
                } else {
                    messageFragment = new TabMessageFragment();
                    fragmentTransaction.add(R.id.tabhome_fragment,
                            messageFragment);
                }
                currentTab = 3;
                updateTabStyle(currentTab);
                break;
            case 3:
                if (meFragment != null) {
                    fragmentTransaction.show(meFragment);
                } else {
                    meFragment = new TabMeFragment();
                    fragmentTransaction.add(R.id.tabhome_fragment, meFragment);

                }
                currentTab = 4;
                updateTabStyle(currentTab);
                break;
            case 4:
                if (squareFragment != null) {
                    fragmentTransaction.show(squareFragment);
                } else {
                    squareFragment = new TabSquareFragment();
                    fragmentTransaction.add(R.id.tabhome_fragment, squareFragment);

                }
                currentTab = 5;
                updateTabStyle(currentTab);
                break;
            default:
                break;
        }
        fragmentTransaction.commit();
    }

    /**
     * 用于对Fragment进行管理
     */
    public void hideFragments(FragmentTransaction transaction) {
        // Fragments never created are skipped, so this works before most tabs have been opened.
        if (homeFragment != null) {
            transaction.hide(homeFragment);
        }
        if (dynamicFragment != null) {
            transaction.hide(dynamicFragment);
        }
        if (messageFragment != null) {
            transaction.hide(messageFragment);
        }
        if (meFragment != null) {
            transaction.hide(meFragment);
        }
        if (squareFragment != null) {
            transaction.hide(squareFragment);
        }

    }

    private void updateTabStyle(int tabType) {

        // Each of the five icon and label pairs gets its pressed look only when tabType equals its
        // code: 1 discovery, 2 dynamic, 3 message, 4 mine, 5 room. Otherwise it gets its normal
        // look. For example, showTab(4) passes 5, which highlights only the room pair.
        ivTabDiscovery
                .setBackground(getResources().getDrawable(
                        tabType == 1 ? R.drawable.tab_recommed_p
                                : R.drawable.tab_recommed_n));
        text_tab_recommed.setTextColor(getResources().getColor(
                tabType == 1 ? R.color.white : R.color.bottom_navigation_txt));

        ivTabRoom
                .setBackground(getResources().getDrawable(
                        tabType == 5 ? R.drawable.room_p
                                : R.drawable.room_n));
        text_tab_room.setTextColor(getResources().getColor(
                tabType == 5 ? R.color.white : R.color.bottom_navigation_txt));

        ivTabDynamic.setBackground(getResources().getDrawable(
                tabType == 2 ? R.drawable.dynamic_p : R.drawable.dynamic_n));
        textTabDynamic.setTextColor(getResources().getColor(
                tabType == 2 ? R.color.white : R.color.bottom_navigation_txt));
        ivTabMessage.setBackground(getResources().getDrawable(
                tabType == 3 ? R.drawable.message_p : R.drawable.message_n));
        textTabMessage.setTextColor(getResources().getColor(
                tabType == 3 ? R.color.white : R.color.bottom_navigation_txt));
        ivTabMine.setBackground(getResources().getDrawable(
                tabType == 4 ? R.drawable.mine_p : R.drawable.mine_n));
        textTabMine.setTextColor(getResources().getColor(
                tabType == 4 ? R.color.white : R.color.bottom_navigation_txt));
    }


}
