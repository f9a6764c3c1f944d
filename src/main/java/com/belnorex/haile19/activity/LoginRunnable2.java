/*
 * Starts the third-party login by calling LoginActivity.loginWithThirdParty when run.
 */
package com.belnorex.haile19.activity;

class LoginRunnable2 implements Runnable {
  final LoginActivity activity;

  LoginRunnable2(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.loginWithThirdParty();
  }
}
