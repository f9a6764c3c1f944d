/*
 * Delivers a debounced click on its bound view to IntegralRecordActivity.Click, keeping no state
 * beyond the binder and activity references it was built with.
 */
package com.belnorex.haile19.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IntegralRecordClickListener4 extends DebouncingOnClickListener {
  final IntegralRecordActivity$$ViewBinder binder;
  final IntegralRecordActivity activity;

  IntegralRecordClickListener4(IntegralRecordActivity$$ViewBinder binder, IntegralRecordActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.Click(view);
  }
}
