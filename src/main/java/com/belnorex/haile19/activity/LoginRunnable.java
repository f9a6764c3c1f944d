/*
 * Calls LoginActivity.loginWithThirdParty on whichever thread runs it.
 */
package com.belnorex.haile19.activity;

class LoginRunnable implements Runnable {
  final LoginActivity activity;

  LoginRunnable(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.loginWithThirdParty();
  }
}
