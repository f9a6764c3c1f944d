/*
 * Forwards a debounced click to LoveRankActivity.Click with the clicked view, unlike
 * LoveRankItemClickListener, which is a plain View.OnClickListener without debouncing.
 */
package com.belnorex.haile19.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoveRankClickListener extends DebouncingOnClickListener {
  final LoveRankActivity$$ViewBinder binder;
  final LoveRankActivity activity;

  LoveRankClickListener(LoveRankActivity$$ViewBinder binder, LoveRankActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.Click(view);
  }
}
