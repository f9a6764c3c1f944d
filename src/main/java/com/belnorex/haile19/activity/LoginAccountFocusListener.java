/*
 * Puts the account field's hint back when the field loses focus and StringUtil.isBlank reports its
 * text blank, undoing the clearing LoginAccountTouchListener does on press.
 */
package com.belnorex.haile19.activity;

import android.view.View;

import com.belnorex.haile19.util.StringUtil;

class LoginAccountFocusListener implements View.OnFocusChangeListener {
  final LoginActivity activity;

  LoginAccountFocusListener(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFocusChange(View v, boolean hasFocus) {
    if(hasFocus == false && StringUtil.isBlank(activity.account.getText().toString())){
    	activity.account.setHint("请输入手机号码");
    }
  }
}
