/*
 * Base for the app's activities, holding lifecycle behaviour they share. onCreate refreshes static
 * screen metrics, adds the activity to the static activityStack and registers it with
 * RoomActivity; onDestroy undoes both and frees Glide memory. onResume and onPause keep
 * MCApplication's current activity, TCAgent and XGPushManager in step, and the room suspension
 * window is shown on resume and hidden when the app leaves the foreground. activityStack backs
 * findActivity, finishAll, finishOthers and logout. The class also offers toasts, confirm and
 * picture dialogs, two loading dialogs and soft input.
 */
package com.belnorex.haile19.activity;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.android.tpush.XGPushManager;
import com.tendcloud.tenddata.TCAgent;
import com.belnorex.haile19.AppGlobals;
import com.belnorex.haile19.MCApplication;
import com.belnorex.haile19.R;
import com.belnorex.haile19.manager.ChatManager;
import com.belnorex.haile19.dialog.AlertDialog;
import com.belnorex.haile19.dialog.CustomProgressDlg;
import com.belnorex.haile19.util.PictureSelectorUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class BaseActivity extends CheckPermissionsActivity {
    /**
     * 手机屏幕宽度，需要在所有Activity的Oncreat中调用 getwindow 方法获取
     */
    public static int screenWidth;

    /**
     * screenWidth, screenHeight and screenDensity are static, so all activities share the values
     * last written by any onCreate.
     */
    public static int screenHeight;

    public static float screenDensity;

    /**
     * 应用运行时间段所有的Activity，用于销毁所有的Activity
     */
    public final static List<BaseActivity> activityStack = new ArrayList<BaseActivity>();

    /**
     * 当前的Activity是否需要跟踪 默认需要
     */
    protected boolean trackInStack = true;

    /**
     * 程序是否在前台运行
     */
    boolean inForeground = true;

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 提示确认对话框
     */

    public void showConfirmDialog(String message, String postive, View.OnClickListener onPostvieClickListener,
                                  String nagtive,
                                  View.OnClickListener onNegClickListener) {

        new AlertDialog(BaseActivity.this).builder().setMsg(message)
                .setPositiveButton(postive, onPostvieClickListener)
                .setNegativeButton(nagtive, onNegClickListener).show();

    }


    /**
     * Shows the message in the common_toast layout, centred on screen, in place of the platform's
     * default toast view.
     */
    public void showCustomToast(String msg) {
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.common_toast, null);
        TextView mTextView = (TextView) view.findViewById(R.id.toast_text);
        mTextView.setText(msg);
        Toast toast = new Toast(this);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
        toast.show();
    }

    /**
     * Returns the first tracked activity whose class is activityClass or a subclass of it, or null
     * when none is tracked. Activities are appended in onCreate, so the oldest match wins.
     */
    public static <T> T findActivity(Class<T> activityClass) {
        T activity = null;
        for (BaseActivity item : activityStack) {
            if (activityClass.isAssignableFrom(item.getClass())) {
                activity = (T) item;
                break;
            }
        }
        return activity;
    }

    /**
     * Each activity is finished and removed through the iterator, which avoids a
     * ConcurrentModificationException. finish does not run onDestroy at once, so the later remove
     * there finds nothing.
     */
    public static void finishAll() {
        if (activityStack != null && activityStack.size() > 0) {

            Iterator<BaseActivity> iterator = activityStack.iterator();
            while (iterator.hasNext()) {
                iterator.next().finish();
                iterator.remove();

            }
        }
    }

    /**
     * Works like finishAll but keeps currentActivity in the stack; identity, not equals, decides
     * which one stays.
     */
    public static void finishOthers(BaseActivity currentActivity) {
        if (activityStack != null && activityStack.size() > 0) {
            Log.d("baseActivity", "before clear alive:" + activityStack.size());
            Iterator<BaseActivity> iterator = activityStack.iterator();
            while (iterator.hasNext()) {
                BaseActivity activity = iterator.next();
                if (activity != currentActivity) {
                    activity.finish();
                    iterator.remove();
                }
            }
            Log.d("baseActivity", "after clear alive:" + activityStack.size());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Metrics are read on each creation, so a newly created activity updates the shared static
        // values.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        screenDensity = dm.density;
        // trackInStack is read here and again in onDestroy. A subclass that changes it must do so
        // before this runs and keep it fixed, or the stack keeps a destroyed entry.
        if (trackInStack) {
            activityStack.add(this);
        }
        RoomActivity.registerActivity(this);
    }

    @Override
    protected void onStart() {
        Log.d("baseActivity", this + " start");
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d("baseActivity", this + " resume");

        TCAgent.onResume(this);

        XGPushManager.onActivityStarted(this);

        // MCApplication tracks the resumed activity, and onPause sets it back to null, so it is
        // null between one activity pausing and the next resuming.
        MCApplication.getInstance().setCurrentActivity(this);
        if (!inForeground)
            inForeground = true;
        if (AppGlobals.currentRoom != null && MCApplication.getInstance().isBusy() && !(this instanceof RoomActivity)) {
            //在房间里且当前不是房间界面时显示悬浮窗
            MCApplication.getInstance().showSuspensionWindow();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d("baseActivity", this + " pause");

        TCAgent.onPause(this);

        XGPushManager.onActivityStoped(this);
        MCApplication.getInstance().setCurrentActivity(null);

    }

    @Override
    protected void onStop() {
        Log.d("baseActivity", this + " stop");


        // Pauses this activity's Glide requests once it is no longer visible.
        com.bumptech.glide.Glide.with(this).onStop();

        // onStop also runs when moving to another screen of this app. The suspension window is
        // therefore hidden only when the process itself is no longer foreground, and switching
        // between screens keeps it.
        if (!isAppInForeground()) {
            inForeground = false;
            if (AppGlobals.currentRoom != null && MCApplication.getInstance().isBusy() && !(this instanceof RoomActivity)) {
                MCApplication.getInstance().hideSuspensionWindow();
            }

        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        Log.d("baseActivity", this + "destory remove this from broadcast");

        // Removing the activity keeps findActivity and finishOthers from reaching a destroyed
        // screen.
        if (trackInStack)
            activityStack.remove(this);
        RoomActivity.unregisterActivity(this);

        // Clears Glide's memory cache and bitmap pool on every destroy, then asks the VM for a
        // collection.
        com.bumptech.glide.Glide.get((Context) this).clearMemory();
        com.bumptech.glide.Glide.get((Context) this).getBitmapPool().clearMemory();
        System.gc();
        super.onDestroy();
    }

    /**
     * Scans the running processes for one with this app's process name at foreground importance;
     * the first match ends the scan.
     */
    public boolean isAppInForeground() {
        boolean result = false;
        ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo info : runningAppProcesses) {
            if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && info.processName.equals(this.getApplicationInfo().processName)) {
                result = true;
                break;
            }
        }
        return result;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Menu opens the options menu and back finishes the activity, both reported as handled.
        // Any other key returns false so the system handles it.
        boolean handled = true;
        Log.i(this.getClass().getName(), "keydown:" + keyCode);
        switch (keyCode) {
            case KeyEvent.KEYCODE_MENU:
                openOptionsMenu();
                break;
            case KeyEvent.KEYCODE_BACK:
                finish();
                break;
            default:
                handled = false;
        }
        return handled;
    }


    /**
     * Created on the first showLoading and dropped after each dismiss, so the next show builds a
     * new dialog with the context passed at that time.
     */
    private CustomProgressDlg loadingDialog = null;

    public void showLoading(Context context) {
        if (loadingDialog == null) {
            loadingDialog = new CustomProgressDlg(context, R.style.DialogStyle, true);
        }
        // Nothing is shown when the dialog is already visible, so repeated calls show one dialog.
        // show is wrapped because it can throw once the window is gone.
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            try {
                loadingDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            try {
                loadingDialog.dismiss();
                loadingDialog = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    private CustomProgressDlg silentLoadingDialog = null;


    /**
     * Works like showLoading but on its own dialog, created with false as the last argument where
     * showLoading passes true.
     */
    public void showSilentLoading(Context context) {
        if (silentLoadingDialog == null) {
            silentLoadingDialog = new CustomProgressDlg(context, R.style.DialogStyle, false);
        }
        if (!silentLoadingDialog.isShowing()) {
            try {
                silentLoadingDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void dismissSilentLoading() {
        if (silentLoadingDialog != null && silentLoadingDialog.isShowing()) {
            try {
                silentLoadingDialog.dismiss();
                silentLoadingDialog = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 显示软键盘
     */

    public void showSoftInput(View view) {


        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard request is made only while the input method manager reports itself active.
        if (imm.isActive()) {
            try {
                imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }




    /**
     * 退出登录并跳转至登录界面
     */
    public void logout() {
        // 退出登录

        if (AppGlobals.currentRoom != null) {
            // While a room is joined, the suspension window is hidden and its info refreshed
            // before the session ends.
            MCApplication.getInstance().hideSuspensionWindow();
            MCApplication.getInstance().refreshSuspensionInfo();
        }

        // Chat logout reports through LogoutCallback while LogoutTask runs on its own thread;
        // neither is awaited before the login screen is reached.
        ChatManager.getInstance().logout(new LogoutCallback(this));
        // 在后台线程执行退出任务
        new Thread(new LogoutTask(this)).start();

        // 跳转至登录界面

        BaseActivity activity = findActivity(NewLoginActivity.class);
        // If a login screen is already tracked, every other tracked activity is finished to return
        // to it; otherwise a new one is started with isCloseAll set.
        if (activity == null) {
            startActivity(new Intent(this, NewLoginActivity.class).putExtra("isCloseAll", true));
        } else {
            finishOthers(activity);
        }
    }

    private Dialog pickDialog;

    public void showPictureDialog(String title, int pickType, int countLimit, int limit, com.luck.picture.lib.model.PictureConfig.OnSelectResultCallback dealResult) {
        if (pickDialog != null) {
            pickDialog.dismiss();
            pickDialog = null;
        }
        // 0 lets the user choose camera or album in a dialog, 1 and 2 go straight to
        // PictureSelectorUtil with that mode, and any other value shows nothing.
        switch (pickType) {
            case 0: {
                new AlertDialog(this).builder().setTitle(title)
                        .setNegativeButton("拍照", new CameraCaptureListener(this, limit, countLimit, dealResult))
                        .setPositiveButton("相册", new AlbumPickListener(this, limit, countLimit, dealResult)).show();
                break;
            }
            case 1: {
                PictureSelectorUtil.showPictureSelector(this, 1, limit, countLimit, dealResult);
                break;
            }
            case 2: {
                PictureSelectorUtil.showPictureSelector(this, 2, limit, countLimit, dealResult);
                break;
            }
        }
    }

}
