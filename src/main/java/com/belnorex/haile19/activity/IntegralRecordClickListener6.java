/*
 * Sends a debounced click to IntegralRecordActivity.Click; the activity gets the exact view that
 * was tapped, just as with the other IntegralRecord click listeners.
 */
package com.belnorex.haile19.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IntegralRecordClickListener6 extends DebouncingOnClickListener {
  final IntegralRecordActivity$$ViewBinder binder;
  final IntegralRecordActivity activity;

  IntegralRecordClickListener6(IntegralRecordActivity$$ViewBinder binder, IntegralRecordActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.Click(view);
  }
}
