/*
 * Passes each debounced click on a view wired by AppAdvertActivity$$ViewBinder to
 * AppAdvertActivity.OnClick, handing over the clicked view so the activity can tell which control
 * fired.
 */
package com.belnorex.haile19.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AppAdvertClickListener extends DebouncingOnClickListener {
  final AppAdvertActivity$$ViewBinder binder;
  final AppAdvertActivity activity;

  AppAdvertClickListener(AppAdvertActivity$$ViewBinder binder, AppAdvertActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // DebouncingOnClickListener only reaches doClick when no earlier debounced click is still
    // waiting to be re-enabled on the main thread.
    activity.OnClick(view);
  }
}
