/*
 * First step of phone registration. It checks the phone number and asks SendCodeTask for a
 * verification code. It then validates the whole form and hands the phone and code to
 * RegisterTask2 for checking. startCountdown and openRegisterInfo are public and are not called
 * inside this class; openRegisterInfo forwards the entered phone, password and code to
 * RegisterInfoActivity. onCreate binds the views before it attaches the touch, focus and text
 * listeners, each of which receives the activity.
 */
package com.belnorex.haile19.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.belnorex.haile19.R;
import com.belnorex.haile19.task.RegisterTask2;
import com.belnorex.haile19.task.SendCodeTask;
import com.belnorex.haile19.util.MCUtil;
import com.belnorex.haile19.util.StringUtil;

import java.util.Timer;
import java.util.TimerTask;

public class RegisterActivity extends BaseActivity {
	@Bind(R.id.edit_phone)
	EditText edit_phone;
	@Bind(R.id.edit_code)
	EditText edit_code;
	@Bind(R.id.edit_password)
	EditText edit_password;
	@Bind(R.id.edit_ensure_password)
	EditText edit_ensure_password;
	@Bind(R.id.btn_get_code)
	TextView btn_get_code;
	@Bind(R.id.btn_register)
	TextView btn_register;
	@Bind(R.id.text_protocol)
	TextView text_protocol;
	@Bind(R.id.check_protocol)
	CheckBox check_protocol;

	/**
	 * Shared click target for the three ids wired by the generated binder; the view id chooses
	 * between leaving, requesting a code and submitting.
	 */
	@OnClick({ R.id.back, R.id.btn_get_code, R.id.btn_register })
	void onViewClick(View view) {
		switch (view.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.btn_get_code:
			sendVerifyCode();
			break;
		case R.id.btn_register:
			submitRegister();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_regist);
		// Must run after setContentView and before any bound field is used, because all the
		// listener setup below dereferences those fields.
		ButterKnife.bind(this);
		// 设置沉浸状态栏
		StatusBarUtil.setTranslucent(this, 50);
		TextView title_name = (TextView) findViewById(R.id.title_name);
		title_name.setText("注册(2/3)");
		addPasswordWatchers();
		// 设置焦点变化监听和触摸监听
		edit_phone.setOnTouchListener(new PhoneTouchListener(this));
		edit_phone.setOnFocusChangeListener(new PhoneFocusListener(this));
		edit_code.setOnTouchListener(new CodeTouchListener(this));
		edit_code.setOnFocusChangeListener(new CodeFocusListener(this));
		edit_password.setOnTouchListener(new PasswordTouchListener(this));
		edit_password.setOnFocusChangeListener(new PasswordFocusListener(this));
		edit_ensure_password.setOnTouchListener(new EnsurePasswordTouchListener(
				this));
		edit_ensure_password.setOnFocusChangeListener(new EnsurePasswordFocusListener(
				this));

		// The text is rebuilt from empty so the plain prefix is followed by one clickable phrase;
		// LinkMovementMethod is what lets the TextView pass taps to a ClickableSpan.
		text_protocol.setText("");
		text_protocol.append("我已阅读并同意");
		SpannableStringBuilder spaString = new SpannableStringBuilder(
				"使用条款和隐私政策");
		// The span covers the whole appended phrase, from index 0 to its length of 9 characters.
		spaString.setSpan(createProtocolSpan(this), 0, spaString.length(),
				Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		text_protocol.append(spaString);
		text_protocol.setMovementMethod(LinkMovementMethod.getInstance());
	}

	private void addPasswordWatchers() {
		edit_password.addTextChangedListener(new PasswordTextWatcher(this));
		edit_ensure_password.addTextChangedListener(new EnsurePasswordTextWatcher(
				this));
	}

	/**
	 * 发送验证码
	 */
	private void sendVerifyCode() {
		String phone = edit_phone.getText().toString();
		// The empty case is checked first so the user gets its own prompt instead of the format
		// error.
		if (TextUtils.isEmpty(phone)) {
			showCustomToast("请输入手机号码");
		} else if (!StringUtil.isMobileNO(phone)) {
			showCustomToast("输入的号码不符合手机号码规则");
		} else {
			// The loading indicator is shown before the request starts; nothing in this class
			// hides it again.
			showLoading(RegisterActivity.this);
			new SendCodeTask(this).sendCode(86, phone, System.currentTimeMillis(),
					MCUtil.getRandomStr(), true);
		}
	}

	/**
	 * Starting value for the code countdown; this class only declares it and never changes it.
	 */
	int countdown = 60;

	/**
	 * 开始验证码获取倒计时
	 */
	public void startCountdown() {
		// Register is enabled and get-code is disabled, so a second code can't be requested from
		// this button while the timer runs.
		btn_register.setEnabled(true);
		btn_get_code.setEnabled(false);
		CountdownUpdater handler = new CountdownUpdater(this);
		Timer timer = new Timer();
		TimerTask task = new CountdownTask(this, handler);
		// With delay 0 and period 1000 ms, the first tick runs at once and then once per second on
		// the Timer's own background thread.
		timer.schedule(task, 0, 1000);
	}

	/**
	 * 提交验证信息
	 */
	private void submitRegister() {
		// Every field is trimmed, so leading or trailing spaces are not counted by the checks
		// below.
		String phone = edit_phone.getText().toString().trim();
		String code = edit_code.getText().toString().trim();
		String password = edit_password.getText().toString().trim();
		String ensure_password = edit_ensure_password.getText().toString()
				.trim();
		// The checks run in order, and only the first failure is shown.
		if (!StringUtil.isMobileNO(phone)) {
			showCustomToast("手机号码格式错误");
		} else if (StringUtil.isBlank(code)) {
			showCustomToast("验证码不能为空");
		} else if (StringUtil.isBlank(password)) {
			showCustomToast("密码不能为空");
		} else if (password.length() > 12 || password.length() < 6) {
			showCustomToast("请设置6-12位的密码");
		} else if (!ensure_password.equals(password)) {
			showCustomToast("密码不一致");
		} else if (!check_protocol.isChecked()) {
			showCustomToast("请阅读并勾选用户服务协议哦~");
		} else {
			// Only the phone and code are sent here; the password is not part of this call.
			new RegisterTask2(this).verifyCode(86, phone, code);
		}
	}

	public static ClickableSpan createProtocolSpan(BaseActivity activity) {
		return new ProtocolClickableSpan(activity);
	}

	/**
	 * Type 1 makes RegisterInfoActivity do phone registration, and its register method reads
	 * phone, password and checkCode back under these keys. It also reads a registerType extra that
	 * this intent never sets, so that value arrives as the default 0.
	 */
	public void openRegisterInfo() {
		Intent intent = new Intent(this, RegisterInfoActivity.class);
		intent.putExtra("type", 1);
		// 传手机号和密码
		intent.putExtra("phone", edit_phone.getText().toString().trim());
		intent.putExtra("password", edit_password.getText().toString().trim());
		// 传验证码
		intent.putExtra("checkCode", edit_code.getText().toString().trim());
		startActivity(intent);
	}
}
