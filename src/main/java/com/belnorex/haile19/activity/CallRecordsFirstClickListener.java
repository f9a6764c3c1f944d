/*
 * Forwards a debounced click on a call records screen view to the activity's OnClick handler,
 * passing the clicked view unchanged.
 */
package com.belnorex.haile19.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CallRecordsFirstClickListener extends DebouncingOnClickListener {
  final CallRecordsActivity$$ViewBinder binder;
  final CallRecordsActivity activity;

  CallRecordsFirstClickListener(CallRecordsActivity$$ViewBinder binder,
      CallRecordsActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * Butter Knife's debouncing base class filters rapid repeat clicks before this runs.
   */
  @Override
  public void doClick(android.view.View view) {
    activity.OnClick(view);
  }
}
