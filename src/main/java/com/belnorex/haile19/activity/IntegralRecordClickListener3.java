/*
 * Calls IntegralRecordActivity.Click with the clicked view; the debounce flag in
 * DebouncingOnClickListener is static, so a tap here briefly blocks taps on the other bound views
 * too.
 */
package com.belnorex.haile19.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IntegralRecordClickListener3 extends DebouncingOnClickListener {
  final IntegralRecordActivity$$ViewBinder binder;
  final IntegralRecordActivity activity;

  IntegralRecordClickListener3(IntegralRecordActivity$$ViewBinder binder, IntegralRecordActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.Click(view);
  }
}
