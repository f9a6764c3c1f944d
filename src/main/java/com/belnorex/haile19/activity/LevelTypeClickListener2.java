/*
 * Hands its bound view's debounced click to LevelTypeActivity.Click; the binder and activity it
 * holds are fixed at construction and never reassigned.
 */
package com.belnorex.haile19.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LevelTypeClickListener2 extends DebouncingOnClickListener {
  final LevelTypeActivity$$ViewBinder binder;
  final LevelTypeActivity activity;

  LevelTypeClickListener2(LevelTypeActivity$$ViewBinder binder, LevelTypeActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.Click(view);
  }
}
