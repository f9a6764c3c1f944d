/*
 * First registration step: checks that a SIM card is present and reads the device's own line
 * number. When a number can be read, it passes the number and the device id to
 * ValidatePhoneSuccessActivity; otherwise it sends the user to RegisterActivity to type one in.
 * The underlined link opens RegisterActivity directly, and the back text closes the screen.
 */
package com.belnorex.haile19.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.jaeger.library.StatusBarUtil;
import com.belnorex.haile19.R;

/**
 * 验证手机
 * ================================================
 * 类的介绍：验证手机页面
 * <p/>
 * ================================================
 */
public class ValidatePhoneActivity extends BaseActivity
{

    private Button validateButton; //验证按钮

    private TextView otherRegisterText;  //其他方式注册

    private TextView backText;  //返回按钮

    Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.actvitiy_validatephone);
        StatusBarUtil.setTranslucent(ValidatePhoneActivity.this, 50);
        initViews();
    }

    private void initViews()
    {
        TextView title = (TextView) findViewById(R.id.title_name);
        title.setText("注册(1/3)");
        validateButton = (Button) findViewById(R.id.btn_validatephone);
        otherRegisterText = (TextView) findViewById(R.id.tv_others_register);
        // setFlags replaces every paint flag with the underline flag alone.
        otherRegisterText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        backText = (TextView) findViewById(R.id.back);
        validateButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                validatePhone();
            }
        });

        otherRegisterText.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(ValidatePhoneActivity.this, RegisterActivity.class);
                startActivity(intent);
            }
        });

        backText.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });
    }


    //验证手机号码真实有效
    final void validatePhone()
    {
        TelephonyManager telephonyManager = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
        String SIMSerialNumber = telephonyManager.getSimSerialNumber(); //获取sim卡序列号，判断是否插入sim卡
        // TextUtils.isEmpty already returns true for null, so the two tests overlap; both treat a
        // missing serial as no SIM.
        if (SIMSerialNumber == null || TextUtils.isEmpty(SIMSerialNumber))
        {
            Toast.makeText(this, "请插入手机卡", Toast.LENGTH_SHORT).show();
        }
        else
        { //插入手机卡后验证电话号码的真实有效性
            // getLine1Number may return null or an empty string, which leads to the
            // RegisterActivity branch below.
            String phoneNumber = telephonyManager.getLine1Number();      //获取本机号码
            String deviceId = telephonyManager.getDeviceId();
            // The number is normalized before the emptiness test, so a value made up only of a
            // stripped prefix, such as "+86", counts as missing.
            phoneNumber = extractPhoneNumber(phoneNumber);
            if (phoneNumber != null && !TextUtils.isEmpty(phoneNumber))
            {
                Toast.makeText(this, "认证成功", Toast.LENGTH_SHORT).show();
                // The next screen reads the extras under the keys "phone" and "deviceid".
                intent = new Intent(ValidatePhoneActivity.this, ValidatePhoneSuccessActivity.class);
                intent.putExtra("phone", phoneNumber);
                intent.putExtra("deviceid", deviceId);
                startActivity(intent);
            }
            else
            {
                Toast.makeText(this, "获取本机号码失败，请填写手机号码进行注册", Toast.LENGTH_SHORT).show();
                intent = new Intent(ValidatePhoneActivity.this, RegisterActivity.class);
                startActivity(intent);
            }
        }
    }

    /**
     * 获取正确格式的手机号码
     */
    public String extractPhoneNumber(String phoneNumber)
    {
        // Removes spaces, then tests each prefix once, in the order written, stripping it when
        // present. A later prefix can match after an earlier one is gone: "0086 179511234" becomes
        // "0086179511234", then "179511234", then "1234". Only spaces are removed, so dashes or
        // brackets stay.
        if (phoneNumber == null)
        {
            return null;
        }
        phoneNumber = phoneNumber.replaceAll(" ", "");
        if (phoneNumber.startsWith("+86"))
        {
            phoneNumber = phoneNumber.substring("+86".length());//移除 +86 前缀
        }
        if (phoneNumber.startsWith("0086"))
        {
            phoneNumber = phoneNumber.substring("0086".length());//移除 0086 前缀
        }
        if (phoneNumber.startsWith("17951"))
        {
            phoneNumber = phoneNumber.substring("17951".length());//移除 17951 前缀
        }
        if (phoneNumber.startsWith("17909"))
        {
            phoneNumber = phoneNumber.substring("17909".length());//移除 17909 前缀
        }
        if (phoneNumber.startsWith("17911"))
        {
            phoneNumber = phoneNumber.substring("17911".length());//移除 17911 前缀
        }
        if (phoneNumber.startsWith("12593"))
        {
            phoneNumber = phoneNumber.substring("12593".length());//移除 12593 前缀
        }
        return phoneNumber;
    }
}
