/*
 * Routes another view's debounced click into the same AuthConfirmActivity.onclick handler that
 * AuthConfirmClickListener2 calls, passing the clicked view through unchanged.
 */
package com.belnorex.haile19.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AuthConfirmClickListener22 extends DebouncingOnClickListener {
  final AuthConfirmActivity$$ViewBinder binder;
  final AuthConfirmActivity activity;

  AuthConfirmClickListener22(AuthConfirmActivity$$ViewBinder binder, AuthConfirmActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onclick(view);
  }
}
