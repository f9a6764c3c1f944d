/*
 * Passes a debounced click on a view wired by AuthConfirmActivity$$ViewBinder to
 * AuthConfirmActivity.onclick, handing over the clicked view itself.
 */
package com.belnorex.haile19.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AuthConfirmClickListener2 extends DebouncingOnClickListener {
  final AuthConfirmActivity$$ViewBinder binder;
  final AuthConfirmActivity activity;

  AuthConfirmClickListener2(AuthConfirmActivity$$ViewBinder binder, AuthConfirmActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onclick(view);
  }
}
