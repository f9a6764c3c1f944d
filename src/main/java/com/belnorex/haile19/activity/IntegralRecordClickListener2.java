/*
 * Forwards a debounced click to IntegralRecordActivity.Click with the tapped view; taps that
 * follow the first in quick succession are dropped by DebouncingOnClickListener before doClick
 * runs.
 */
package com.belnorex.haile19.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IntegralRecordClickListener2 extends DebouncingOnClickListener {
  final IntegralRecordActivity$$ViewBinder binder;
  final IntegralRecordActivity activity;

  IntegralRecordClickListener2(IntegralRecordActivity$$ViewBinder binder, IntegralRecordActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.Click(view);
  }
}
