/*
 * Forwards a debounced click to LevelTypeActivity.Click with the tapped view, the same call
 * LevelTypeClickListener2 makes, so both bindings meet in one handler.
 */
package com.belnorex.haile19.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LevelTypeClickListener extends DebouncingOnClickListener {
  final LevelTypeActivity$$ViewBinder binder;
  final LevelTypeActivity activity;

  LevelTypeClickListener(LevelTypeActivity$$ViewBinder binder, LevelTypeActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.Click(view);
  }
}
