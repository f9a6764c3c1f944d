/*
 * Forwards a debounced click on a blacklist screen view to the activity's Click handler, passing
 * the clicked view unchanged.
 */
package com.belnorex.haile19.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BlackListFirstClickListener extends DebouncingOnClickListener {
  final BlackListActivity$$ViewBinder binder;
  final BlackListActivity activity;

  BlackListFirstClickListener(BlackListActivity$$ViewBinder binder, BlackListActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * Butter Knife's debouncing base class filters rapid repeat clicks before this runs.
   */
  @Override
  public void doClick(android.view.View view) {
    activity.Click(view);
  }
}
