/*
 * Runs the login screen. A phone number and password are checked locally and handed to
 * PhoneLoginTask, register and forgot-password taps open their screens, and QQ/WeChat taps only
 * show a notice toast. As a ShareSDK PlatformActionListener, onComplete stores the platform user
 * id, name and avatar in fields that thirdPartyLogin later passes to ThirdLoginTask. onError and
 * onCancel instead post messages through UIHandler back to handleMessage, which shows a toast.
 * onCreate also logs out the stored user when started with the isCloseAll extra.
 */
package com.belnorex.haile19.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;

import com.jaeger.library.StatusBarUtil;
import com.mob.tools.utils.UIHandler;
import com.belnorex.haile19.AppGlobals;
import com.belnorex.haile19.R;
import com.belnorex.haile19.dao.UserDao;
import com.belnorex.haile19.model.UserModel;
import com.belnorex.haile19.task.PhoneLoginTask;
import com.belnorex.haile19.task.ThirdLoginTask;
import com.belnorex.haile19.util.StringUtil;
import com.belnorex.haile19.view.PasswordEditText;

import java.lang.reflect.Field;
import java.util.HashMap;

public class NewLoginActivity extends BaseActivity implements Handler.Callback, View.OnClickListener, PlatformActionListener {
    /**
     * Codes for handleMessage's switch; onError and onCancel send MSG_AUTH_ERROR and
     * MSG_AUTH_CANCEL through UIHandler.
     */
    private static final int MSG_USERID_FOUND = 1;
    private static final int MSG_LOGIN = 2;
    private static final int MSG_AUTH_CANCEL = 3;
    private static final int MSG_AUTH_ERROR = 4;
    private static final int MSG_AUTH_COMPLETE = 5;
    @Bind(R.id.text_input_phone)
    EditText text_input_phone;
    @Bind(R.id.text_input_password)
    PasswordEditText text_input_password;
    ImageView imageQqLogin;
    ImageView imageWechatLogin;
    RelativeLayout othersRegisterLayout;
    RelativeLayout loginLayout;
    TextView forgetPasswordText;
    Intent registerIntent;
    private String userName;
    String userIcon;
    /**
     * These default to empty, so the platform that did not log in sends an empty id to
     * ThirdLoginTask; they are never reset, so a later onComplete from the other platform leaves
     * both set.
     */
    private String qqUserId = "";
    private String wechatUserId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newlogin);
        // Binding must come before initViews, whose reflection step writes to the bound input
        // fields.
        ButterKnife.bind(this);
        initViews();
        StatusBarUtil.setTranslucent(this, 50);
        // When started with isCloseAll true, both the in-memory current user and the UserDao store
        // are cleared before finishOthers runs, so the screen opens logged out.
        if(getIntent().getBooleanExtra("isCloseAll",false)) {
            AppGlobals.setCurrentUser((UserModel) null);
            UserDao.getInstance(this).clear();
            finishOthers(this);
        }
    }

    private void initViews(){
        imageQqLogin = (ImageView) findViewById(R.id.image_qq_login);
        imageWechatLogin = (ImageView) findViewById(R.id.image_wechat_login);
        othersRegisterLayout = (RelativeLayout) findViewById(R.id.text_others_register);
        loginLayout = (RelativeLayout) findViewById(R.id.rl_text_login);
        forgetPasswordText = (TextView) findViewById(R.id.text_forgetpassword);
        forgetPasswordText.setOnClickListener(this);
        imageWechatLogin.setOnClickListener(this);
        imageQqLogin.setOnClickListener(this);
        othersRegisterLayout.setOnClickListener(this);
        loginLayout.setOnClickListener(this);
        // If the private field is missing or not writable on a given Android version, the
        // exception is swallowed and both inputs keep the default cursor.
        try {
            //通过反射，修改光标颜色
            Field f = TextView.class.getDeclaredField("mCursorDrawableRes");
            f.setAccessible(true);
            f.set(text_input_phone, R.drawable.edittextcolor_cursor);
            f.set(text_input_password, R.drawable.edittextcolor_cursor);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_text_login:
                String phoneNumber = text_input_phone.getText().toString();
                String password = text_input_password.getText().toString();
                // Checks run in order: both fields non-blank, then StringUtil.isMobileNO, then a
                // length of 6 to 12 inclusive, each failure showing its own toast and stopping.
                // For example, a valid number with a 5-character password gets the 6-12 message,
                // while 12 characters passes.
                if (!StringUtil.isBlank(phoneNumber) && !StringUtil.isBlank(password)) {
                    if (!StringUtil.isMobileNO(phoneNumber)) {
                        showCustomToast("请输入正确的手机号码~");
                        return;
                    }
                    if (password.length() < 6 || password.length() > 12) {
                        showCustomToast("请输入6-12位密码~");
                        return;
                    }
                    PhoneLoginTask phoneLoginTask = new PhoneLoginTask(this);
                    phoneLoginTask.login(86, phoneNumber, password);
                } else {
                    showCustomToast("账号或密码不能为空");

                }
                break;
            case R.id.text_others_register:
                registerIntent = new Intent(this, ValidatePhoneActivity.class);
                startActivity(registerIntent);
                break;
            case R.id.text_forgetpassword:
                Intent intent = new Intent(this, ForgetPasswordOneActivity.class);
                startActivity(intent);
                break;
            // Both third-party buttons only show a toast here; no ShareSDK authorization is
            // started from these taps.
            case R.id.image_qq_login:
                showCustomToast("qq登录暂时还没有开启");
                break;
            case R.id.image_wechat_login:
                showCustomToast("微信登录暂时还没有开启");
                break;
        }
    }

    final void thirdPartyLogin() {
        // Dismisses the loading indicator, then sends whichever ids, name and icon onComplete
        // stored.
        dismissLoading();

        ThirdLoginTask thirdLoginTask = new ThirdLoginTask(this);
        thirdLoginTask.login(qqUserId, wechatUserId, userName, userIcon);
    }

    @Override
    public void onComplete(Platform platform, int action, final HashMap<String, Object> res) {
        // Only the user-info action fills the fields; every action still reaches the logging
        // below.
        if (action == Platform.ACTION_USER_INFOR) {
            PlatformDb platDB = platform.getDb();            //获取数平台数据DB
            //通过DB获取各种数据
            String userId = platDB.getUserId();
            String platformName = platform.getName();
            // The platform name decides where the avatar comes from: QQ reads figureurl_qq_2 from
            // the response map, and Wechat reads it from the PlatformDb. Any other name leaves
            // both ids and the icon unchanged but still sets userName.
            if(platformName.equals("QQ")){
                qqUserId = userId;
                userIcon = res.get("figureurl_qq_2").toString();
            }else if(platformName.equals("Wechat")){
                wechatUserId = userId;
                userIcon = platDB.getUserIcon(); //微信用户头像
            }
            userName = platDB.getUserName();
            // The follow-up is posted to the UI thread with runOnUiThread rather than run inside
            // this callback.
            runOnUiThread(new NewLoginRunnable(this));
        }
        System.out.println(res);
        System.out.println("------User Name ---------" + platform.getDb().getUserName());
        System.out.println("------User ID ---------" + platform.getDb().getUserId());
    }

    // 失败的处理方法
    @Override
    public void onError(Platform platform, int action, Throwable t) {
        Log.e("shareSdk", "onError");
        if (action == Platform.ACTION_USER_INFOR) {
            // UIHandler delivers the message to this activity's handleMessage, which dismisses the
            // loading indicator and shows an error toast.
            UIHandler.sendEmptyMessage(MSG_AUTH_ERROR, this);
        }
        t.printStackTrace();
    }

    // 请求取消的处理方法
    @Override
    public void onCancel(Platform platform, int action) {
        if (action == Platform.ACTION_USER_INFOR) {
            UIHandler.sendEmptyMessage(MSG_AUTH_CANCEL, this);
        }
    }

    // 当前Activity中的handler处理信息
    @Override
    public boolean handleMessage(Message msg) {
        // The loading indicator is dismissed for every message, including codes the switch does
        // not match.
        dismissLoading();
        switch (msg.what) {
            case MSG_USERID_FOUND: {
                Toast.makeText(this, R.string.userid_found, Toast.LENGTH_SHORT).show();
            }
            break;
            case MSG_LOGIN: {
                String text = getString(R.string.logining, msg.obj);
                Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
                System.out.println("---------------");
            }
            break;
            case MSG_AUTH_CANCEL: {
                Toast.makeText(this, R.string.auth_cancel, Toast.LENGTH_SHORT).show();
                System.out.println("-------MSG_AUTH_CANCEL--------");
            }
            break;
            case MSG_AUTH_ERROR: {
                Toast.makeText(this, R.string.auth_error, Toast.LENGTH_SHORT).show();
                System.out.println("-------MSG_AUTH_ERROR--------" + msg.toString());
            }
            break;
            case MSG_AUTH_COMPLETE: {
                Toast.makeText(this, R.string.auth_complete, Toast.LENGTH_SHORT).show();
                System.out.println("--------MSG_AUTH_COMPLETE-------");
            }
            break;
        }
        // Returning false marks the message as not consumed by this callback.
        return false;
    }
}
