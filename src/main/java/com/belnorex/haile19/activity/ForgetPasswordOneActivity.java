/*
 * First step of password recovery: the user enters a phone number, requests a verification code,
 * then submits that code. requestCode checks the number and sends a SendCodeTask with country code
 * 86, the current time and a random salt. startCountdown enables the next button, disables the
 * get-code button and starts a one-second timer. submitCode passes the phone and code to
 * RegisterTask2.verifyCode. goToNextStep hands both values to ForgetPasswordTwoActivity and closes
 * this screen.
 */
package com.belnorex.haile19.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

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

public class ForgetPasswordOneActivity extends BaseActivity {
    @Bind(R.id.back)    TextView back;
    @Bind(R.id.title_name)    TextView titleTv;
    @Bind(R.id.forget_one_phone_et)    EditText mPhoneEt;
    @Bind(R.id.forget_one_code_et)    EditText mCodeEt;
    @Bind(R.id.forget_one_get_code_tv)    TextView mGetCodeTv;
    @Bind(R.id.forget_one_next_tv)    TextView mNextTv;

    int countdownSeconds = 60;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password_one);
        ButterKnife.bind(this);
        StatusBarUtil.setTranslucent(this, 50);
        titleTv.setText("找回密码");

        mPhoneEt.setOnTouchListener(new ForgetPasswordOnePhoneTouchListener(this));
        mPhoneEt.setOnFocusChangeListener(new ForgetPasswordOnePhoneFocusListener(this));
        mCodeEt.setOnTouchListener(new ForgetPasswordOneCodeTouchListener(this));
        mCodeEt.setOnFocusChangeListener(new ForgetPasswordOneCodeFocusListener(this));
    }

    @OnClick({R.id.back, R.id.forget_one_get_code_tv, R.id.forget_one_next_tv})
    void onclick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.forget_one_get_code_tv:
                requestCode();
                break;
            case R.id.forget_one_next_tv:
                submitCode();
                break;
        }
    }

    private void requestCode() {
        String phoneStr = mPhoneEt.getText().toString();
        if (TextUtils.isEmpty(phoneStr)) {
            Toast.makeText(this, "请输入手机号码", Toast.LENGTH_SHORT).show();
            return;
        }
        // An empty number and a number that StringUtil.isMobileNO rejects each get their own toast
        // and return before any request is sent.
        if (!StringUtil.isMobileNO(phoneStr)) {
            Toast.makeText(this, "输入的号码不符合手机号码规则", Toast.LENGTH_SHORT).show();
            return;
        }

        // The loading indicator is shown before the task is created, and nothing in this method
        // hides it again.
        showLoading(this);
        SendCodeTask request = new SendCodeTask(this);
        long currentTime = System.currentTimeMillis();
        String salt = MCUtil.getRandomStr();
        // 86 is the country calling code
        request.sendCode(86, phoneStr, currentTime, salt, false);
    }

    public void startCountdown() {
        // Next becomes enabled only here. Get-code is disabled so another code cannot be requested
        // while the countdown runs.
        mNextTv.setEnabled(true);
        mGetCodeTv.setEnabled(false);

        ForgetPasswordOneCountdownHandler handler = new ForgetPasswordOneCountdownHandler(this);
        // With a delay of 0 and a period of 1000 ms, the first run happens immediately and then
        // once a second. The task is given both this activity and the handler.
        new Timer().schedule(new ForgetPasswordOneCountdownTask(this, handler), 0, 1000);
    }

    private void submitCode() {
        String phoneStr = mPhoneEt.getText().toString();
        if (TextUtils.isEmpty(phoneStr)) {
            Toast.makeText(this, "请输入手机号码", Toast.LENGTH_SHORT).show();
            return;
        }

        // Only emptiness is checked for both fields before the phone and code are sent to
        // verifyCode with country code 86.
        String codeStr = mCodeEt.getText().toString();
        if (TextUtils.isEmpty(codeStr)) {
            Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
            return;
        }

        RegisterTask2 request = new RegisterTask2(this);
        request.verifyCode(86, phoneStr, codeStr);
    }

    public void goToNextStep() {
        Intent intent = new Intent(this, ForgetPasswordTwoActivity.class);
        // Both values are read again from the inputs at this point, so any edit made after
        // verification is what gets passed on. finish keeps this step from reappearing on Back.
        intent.putExtra("phone", mPhoneEt.getText().toString());
        intent.putExtra("ccode", mCodeEt.getText().toString());
        startActivity(intent);
        finish();
    }
}
