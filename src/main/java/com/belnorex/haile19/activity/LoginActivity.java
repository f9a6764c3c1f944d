/*
 * Runs the login screen, offering phone-and-password login or QQ and Wechat login through
 * ShareSDK. Every click from the bound views arrives in onClick. Phone input is checked locally
 * before it goes to PhoneLoginTask; a platform click clears stored platform accounts and starts
 * authorization. Authorization either reuses a platform's stored user id or asks the platform for
 * user info, whose result returns through the PlatformActionListener callbacks. Those callbacks
 * store the user id, name and icon in fields that loginWithThirdParty passes to ThirdLoginTask,
 * while status codes sent through UIHandler come back to handleMessage, which hides the loading
 * indicator and shows a toast.
 */
package com.belnorex.haile19.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.jaeger.library.StatusBarUtil;
import com.mob.tools.utils.UIHandler;
import com.belnorex.haile19.AppGlobals;
import com.belnorex.haile19.R;
import com.belnorex.haile19.dao.UserDao;
import com.belnorex.haile19.task.PhoneLoginTask;
import com.belnorex.haile19.task.ThirdLoginTask;
import com.belnorex.haile19.util.PropertiesUtil;
import com.belnorex.haile19.util.StringUtil;

import java.util.HashMap;

public class LoginActivity extends BaseActivity implements Handler.Callback,
		PlatformActionListener  {
	/**
	 * Only one of the two ids is filled per attempt, since clearPlatformAccounts resets both to
	 * empty before each platform click.
	 */
	private String qqUserId = "";
	private String wechatUserId = "";
	private String userName;
	String userIcon;
	@Bind(R.id.loginAccount)
	EditText account;
	@Bind(R.id.loginPassword)
	EditText password;
	@Bind(R.id.forget_password_tv)
	TextView mForgetPasswordTv;
	@Bind(R.id.back)
	TextView back;

	public static String pendingText = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);

		// Binding has to come before initViews, which uses the bound fields.
		ButterKnife.bind(this);
		StatusBarUtil.setTranslucent(this, 50);
		initViews();
		// 是否退出时直接退到登录界面！！！
		boolean isCloseAll = getIntent().getBooleanExtra("isCloseAll", false);
		// When the extra is true, the current user is dropped from memory and from UserDao before
		// finishOthers runs; a missing extra defaults to false and nothing is cleared.
		if (isCloseAll) {
            AppGlobals.setCurrentUser(null);
            UserDao.getInstance(this).clear();
            finishOthers(this);
		}
	}

	private void initViews() {
		// The isFirst flag is set to false each time this screen is created.
		PropertiesUtil.getInstance().setBoolean(PropertiesUtil.SpKey.isFirst, false);

		mForgetPasswordTv.setFocusable(true);
		mForgetPasswordTv.setFocusableInTouchMode(true);

		account.setCursorVisible(false);
		password.setCursorVisible(false);
		account.setOnTouchListener(new LoginAccountTouchListener(this));
		account.setOnFocusChangeListener(new LoginAccountFocusListener(this));
		password.setOnTouchListener(new LoginPasswordTouchListener(this));
		password.setOnFocusChangeListener(new LoginPasswordFocusListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Hides any loading indicator left from before the screen went to the background, such as
		// one shown on a QQ or Wechat click.
		dismissLoading();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ShareSDK.stopSDK(this);
	}

	@OnClick({R.id.back,
			R.id.login_btn,
			R.id.regist,
			R.id.WX_login,
			R.id.QQ_login,
			R.id.forget_password_tv})
	void onClick(View view){

		switch (view.getId()){
			case R.id.forget_password_tv:
				//忘记密码
				startActivity(new Intent(LoginActivity.this,ForgetPasswordOneActivity.class));
				break;
			case R.id.back:
				this.finish();
				break;
			case R.id.QQ_login:
				showLoading(this);
				clearPlatformAccounts();
				Platform qq = new QQ(this);
				handlePlatformAuthorization(qq);

				break;
			case R.id.WX_login:
				showLoading(this);
				clearPlatformAccounts();
				Platform wx = new Wechat(this);
				handlePlatformAuthorization(wx);

				break;
			case R.id.login_btn:
				String accountString = account.getText().toString();
				String passwordString = password.getText().toString();
				// The checks run in order, and the first failure shows its toast and returns:
				// blank fields, then a non-numeric account, then an account isMobileNO rejects,
				// then a password length outside 6 to 12. A 5- or 13-character password is
				// refused; one of 6 or 12 characters passes.
				if(StringUtil.isBlank(accountString) || StringUtil.isBlank(passwordString) ){
					showCustomToast("\u8d26\u53f7\u6216\u5bc6\u7801\u4e0d\u80fd\u4e3a\u7a7a");
					return;
				}else if(!StringUtil.isNumeric(accountString)){
					showCustomToast("\u8d26\u53f7\u5fc5\u987b\u4e3a\u6570\u5b57\u54e6~");
					return;
				}else if(!StringUtil.isMobileNO(accountString)){
					showCustomToast("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u624b\u673a\u53f7\u7801~");
					return;
				}else if(passwordString.length()<6 || passwordString.length()>12){
					showCustomToast("\u8bf7\u8f93\u51656-12\u4f4d\u5bc6\u7801~");
					return;
				}

				//调用登陆
				new PhoneLoginTask(this).login(86, accountString, passwordString);
				break;
			case R.id.regist:
				startActivity(new Intent(LoginActivity.this,RegisterActivity.class));
				break;
		}
	}

	/**
	 * 第三方平台授权
	 */
	private void handlePlatformAuthorization(Platform platform) {
		// A platform that isValid and has a stored user id skips the request: the id goes into the
		// field for its platform name, message 1 is sent to handleMessage, and the stored name and
		// icon are kept before LoginRunnable is posted to the UI thread.
		boolean isValid = platform.isValid();
		if (isValid) {
			PlatformDb db = platform.getDb();
			String userId = db.getUserId();
			if (!TextUtils.isEmpty(userId)) {
				String platformName = platform.getName();
				if (platformName.equals("QQ")) {
					qqUserId = userId;
				} else if (platformName.equals("Wechat")) {
					wechatUserId = userId;
				}

				UIHandler.sendEmptyMessage(1, this);
				userName = platform.getDb().getUserName();
				userIcon = platform.getDb().getUserIcon();
				runOnUiThread(new LoginRunnable(this));

				return;
			}
		}
		// Otherwise this activity becomes the listener and showUser requests the user info, whose
		// outcome arrives later in onComplete, onCancel or onError with ACTION_USER_INFOR.
		platform.setPlatformActionListener(this);
		platform.SSOSetting(false);
		platform.showUser(null);
	}

	/**
	 * 清除平台
	 */
	private void clearPlatformAccounts() {
		// Resets both ids and removes the stored accounts of both platforms, whichever button was
		// pressed.
		qqUserId = "";
		wechatUserId = "";
		Platform qq = ShareSDK.getPlatform(QQ.NAME);
		qq.removeAccount();
		ShareSDK.removeCookieOnAuthorize(true);
		Platform wx = ShareSDK.getPlatform(Wechat.NAME);
		wx.removeAccount();
		ShareSDK.removeCookieOnAuthorize(true);
	}

	/**
	 * 第三方登录
	 */
	final void loginWithThirdParty() {
		// Hides the loading indicator, then sends both ids with the name and icon; the id of the
		// platform not used stays empty after clearPlatformAccounts.
		dismissLoading();
		new ThirdLoginTask(this).login(qqUserId, wechatUserId,userName,userIcon);
	}

	@Override
	public void onCancel(Platform platform, int action) {
		// Only a cancelled user-info request is reported, as message 3.
		if (action == Platform.ACTION_USER_INFOR) {
			UIHandler.sendEmptyMessage(3, this);
		}
	}

	@Override
	public void onComplete(final Platform platform, final int action,
						   HashMap<String, Object> resultMap) {
		if (action == Platform.ACTION_USER_INFOR) {
			PlatformDb db = platform.getDb();
			String userId = db.getUserId();
			String platformName = platform.getName();
			if (platformName.equals("QQ")) {
				qqUserId = userId;
				// The QQ icon is read from the result map under the figureurl_qq_2 key, while the
				// Wechat icon comes from the platform's stored data.
				userIcon = resultMap.get("figureurl_qq_2").toString();
			} else if (platformName.equals("Wechat")) {
				wechatUserId = userId;
				userIcon = db.getUserIcon();
			}
			userName = db.getUserName();
			runOnUiThread(new LoginRunnable2(this));


		}
		System.out.println(resultMap);
		System.out.println("------User Name ---------" + platform.getDb().getUserName());
		System.out.println("------User ID ---------" + platform.getDb().getUserId());
	}

	@Override
	public void onError(Platform platform, int action, Throwable t) {
		Log.e("shareSdk", "onError");
		// Only a failed user-info request sends message 4; the stack trace is printed for any
		// action.
		if (action == Platform.ACTION_USER_INFOR) {
			UIHandler.sendEmptyMessage(4, this);
		}
		t.printStackTrace();
	}

	@Override
	public boolean handleMessage(Message msg) {
		// Every message first hides the loading indicator, then the what code picks the toast: 1
		// shows userid_found, 2 formats msg.obj into logining, 3 auth_cancel, 4 auth_error, 5
		// auth_complete.
		dismissLoading();
		switch (msg.what) {
			case 3:
				// 操作取消
				Toast.makeText(this, R.string.auth_cancel, Toast.LENGTH_SHORT)
						.show();
				System.out.println("-------MSG_AUTH_CANCEL--------");
				break;
			case 4:
				//操作失败
				Toast.makeText(this, R.string.auth_error, Toast.LENGTH_SHORT)
						.show();
				System.out.println("-------MSG_AUTH_ERROR--------" + msg.toString());
				break;
			case 5:
				// 操作成功
				Toast.makeText(this, R.string.auth_complete, Toast.LENGTH_SHORT)
						.show();

				System.out.println("--------MSG_AUTH_COMPLETE-------");
				break;
			case 1:
				// 已获取用户ID
				Toast.makeText(this, R.string.userid_found, Toast.LENGTH_SHORT)
						.show();
				break;
			case 2:
				// 正在登录
				String text = getString(R.string.logining, msg.obj);
				Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
				System.out.println("---------------");
				break;
		}
		// Returning false leaves the message marked as not handled by this callback.
		return false;
	}

}
