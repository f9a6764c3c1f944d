/*
 * On a press, makes the password field's cursor visible and empties its hint.
 */
package com.belnorex.haile19.activity;

import android.view.MotionEvent;
import android.view.View;

class LoginPasswordTouchListener implements View.OnTouchListener {
  final LoginActivity activity;

  LoginPasswordTouchListener(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    if(event.getAction() == MotionEvent.ACTION_DOWN){
    	activity.password.setCursorVisible(true);
    	activity.password.setHint("");
    }
    // Returning false passes the touch on, so the field's own focus and cursor handling still
    // runs.
    return false;
  }
}
