/*
 * Puts the password field's hint back when the field loses focus and StringUtil.isBlank reports
 * its text blank, reversing what LoginPasswordTouchListener clears on press.
 */
package com.belnorex.haile19.activity;

import android.view.View;

import com.belnorex.haile19.util.StringUtil;

class LoginPasswordFocusListener implements View.OnFocusChangeListener {
  final LoginActivity activity;

  LoginPasswordFocusListener(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFocusChange(View v, boolean hasFocus) {
    if(hasFocus == false && StringUtil.isBlank(activity.password.getText().toString())){
    	activity.password.setHint("请输入密码");
    }
  }
}
