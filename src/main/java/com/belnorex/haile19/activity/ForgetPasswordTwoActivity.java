/*
 * Collects a new password twice and submits it through ResetPasswordTask. onCreate binds the
 * views, adds text watchers plus touch and focus listeners to both fields, and reads the phone and
 * token extras. The click handler either closes the screen or runs submitPassword. submitPassword
 * validates the two entries in a fixed order, shows a toast for the first failure and stops there.
 * Only when every check passes does it show a loading indicator and start the reset with the phone
 * extra, the new password and the "ccode" extra.
 */
package com.belnorex.haile19.activity;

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
import com.belnorex.haile19.task.ResetPasswordTask;

public class ForgetPasswordTwoActivity extends BaseActivity {

    @Bind(R.id.forget_two_new_et)
    EditText mNewEt;
    @Bind(R.id.forget_two_again_et)
    EditText mAgainEt;
    String newPassword, token, phone;


    @OnClick({R.id.back, R.id.forget_two_next_tv})
    void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.forget_two_next_tv:
                submitPassword();
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password_two);
        // Must run before addTextWatchers and the listener setup below, because it fills mNewEt
        // and mAgainEt; calling them earlier would hit null fields.
        ButterKnife.bind(this);
        StatusBarUtil.setTranslucent(this, 50);
        ((TextView) findViewById(R.id.title_name)).setText("设置密码");
        addTextWatchers();
        phone = getIntent().getStringExtra("phone");
        token = getIntent().getStringExtra("token");
        mNewEt.setOnTouchListener(new ForgetPasswordTwoNewTouchListener(this));
        mNewEt.setOnFocusChangeListener(new ForgetPasswordTwoNewFocusListener(this));
        mAgainEt.setOnTouchListener(new ForgetPasswordTwoAgainTouchListener(this));
        mAgainEt.setOnFocusChangeListener(new ForgetPasswordTwoAgainFocusListener(this));
    }


    /**
     * Checks run in order: new entry empty, new length outside 6 to 12, repeat empty, repeat
     * length outside 6 to 12, then mismatch. For example, "abc" stops at the first length check,
     * while "abcdef" with "abcdeg" passes both length checks but fails the equality check.
     */
    private void submitPassword() {
        String new_ = mNewEt.getText().toString();
        String again = mAgainEt.getText().toString();
        if (TextUtils.isEmpty(new_)) {
            Toast.makeText(this, "请输入新密码", Toast.LENGTH_SHORT).show();
        } else if (new_.length() < 6 || new_.length() > 12) {
            Toast.makeText(this, "请输入6-12位密码", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(again)) {
            Toast.makeText(this, "请再输入密码", Toast.LENGTH_SHORT).show();
        } else if (mAgainEt.length() < 6 || again.length() > 12) {
            Toast.makeText(this, "请输入6-12位确认密码", Toast.LENGTH_SHORT).show();
        } else if (!new_.equals(again)) {
            Toast.makeText(this, "两次密码不一致", Toast.LENGTH_SHORT).show();
        } else {
            newPassword = new_;
            showLoading(this);
            new ResetPasswordTask(this).submitReset(
                    getIntent().getStringExtra("phone"),
                    new_,
                    getIntent().getStringExtra("ccode")
            );
        }
    }

    private void addTextWatchers() {
        mNewEt.addTextChangedListener(new ForgetPasswordTwoNewTextWatcher(this));
        mAgainEt.addTextChangedListener(new ForgetPasswordTwoAgainTextWatcher(this));
    }


}
