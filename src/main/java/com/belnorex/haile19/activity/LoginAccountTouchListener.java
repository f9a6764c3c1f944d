/*
 * On a press, shows the account field's cursor and clears its hint.
 */
package com.belnorex.haile19.activity;

import android.view.MotionEvent;
import android.view.View;

class LoginAccountTouchListener implements View.OnTouchListener {
  final LoginActivity activity;

  LoginAccountTouchListener(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    if(event.getAction() == MotionEvent.ACTION_DOWN){
    	activity.account.setCursorVisible(true);
    	activity.account.setHint("");
    }
    // Returning false leaves the touch unconsumed, so the field still runs its own focus and
    // cursor placement.
    return false;
  }
}
