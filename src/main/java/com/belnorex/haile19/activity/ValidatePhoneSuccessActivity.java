/*
 * Second registration step: shows the phone number passed from ValidatePhoneActivity in a
 * read-only field and asks for a password twice. The register button checks both entries. When
 * they pass, it opens RegisterInfoActivity with registerType 2, the phone number and the password.
 */
package com.belnorex.haile19.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jaeger.library.StatusBarUtil;
import com.belnorex.haile19.R;
import com.belnorex.haile19.util.StringUtil;

public class ValidatePhoneSuccessActivity extends BaseActivity
{

    String phone;

    String deviceId;

    private EditText phoneEdit;

    EditText passwordEdit;

    EditText ensurePasswordEdit;

    private TextView backText;

    private TextView registerButton;  //注册按钮

    //    验证成功后
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_validatesuccess);
        Intent intent = getIntent();
        // The keys match the extras set by ValidatePhoneActivity. deviceId is kept here but not
        // passed on.
        phone = intent.getStringExtra("phone");
        deviceId = intent.getStringExtra("deviceid");

        StatusBarUtil.setTranslucent(ValidatePhoneSuccessActivity.this, 50);
        initViews();
        fillPhone();
    }

    private void initViews()
    {
        TextView title = (TextView) findViewById(R.id.title_name);
        title.setText("注册(2/3)");
        phoneEdit = (EditText) findViewById(R.id.edit_phone);
        passwordEdit = (EditText) findViewById(R.id.edit_password);
        ensurePasswordEdit = (EditText) findViewById(R.id.edit_ensure_password);

        addTextWatchers();

        backText = (TextView) findViewById(R.id.back);
        registerButton = (TextView) findViewById(R.id.btn_register);

        backText.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });

        registerButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Both entries are trimmed first, so leading or trailing spaces never count toward
                // the length or the match.
                checkAndRegister(passwordEdit.getText().toString().trim(), ensurePasswordEdit.getText().toString().trim());
            }
        });
    }

    private void addTextWatchers()
    {
        // These watchers have empty bodies and change nothing as the user types.
        passwordEdit.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {

            }

            @Override
            public void afterTextChanged(Editable s)
            {
            }
        });
        ensurePasswordEdit.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {

            }

            @Override
            public void afterTextChanged(Editable s)
            {
            }
        });
    }

    /**
     * 填写手机
     */
    private void fillPhone()
    {
        phoneEdit.setText(phone);
        // Clearing focus and turning off focusability stops the passed-in number from being
        // edited.
        phoneEdit.clearFocus();
        phoneEdit.setFocusable(false);
    }

    void checkAndRegister(String password, String ensurePassword)
    {
        // Checks run in order and stop at the first failure: blank, then length outside 6 to 12,
        // then mismatch. For example, "abc12" gives the length message, and "abc123" with "abc124"
        // gives the mismatch message.
        if (StringUtil.isBlank(password))
        {
            showCustomToast("密码不能为空");
        }
        else if (password.length() > 12 || password.length() < 6)
        {
            showCustomToast("请设置6-12位的密码");
        }
        else if (!ensurePassword.equals(password))
        {
            showCustomToast("密码不一致");
        }
        else
        {
            // By this point ensurePassword equals password, so either one could be sent as the
            // chosen password.
            Intent intent = new Intent(ValidatePhoneSuccessActivity.this, RegisterInfoActivity.class);
            intent.putExtra("registerType", 2);
            intent.putExtra("phone", phone.trim());
            intent.putExtra("password", ensurePassword.trim());
            startActivity(intent);
        }
    }
}
