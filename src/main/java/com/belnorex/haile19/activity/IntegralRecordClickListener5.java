/*
 * Forwards the tapped view to IntegralRecordActivity.Click once DebouncingOnClickListener lets the
 * click through, so the activity works out from the argument which view fired.
 */
package com.belnorex.haile19.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IntegralRecordClickListener5 extends DebouncingOnClickListener {
  final IntegralRecordActivity$$ViewBinder binder;
  final IntegralRecordActivity activity;

  IntegralRecordClickListener5(IntegralRecordActivity$$ViewBinder binder, IntegralRecordActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.Click(view);
  }
}
