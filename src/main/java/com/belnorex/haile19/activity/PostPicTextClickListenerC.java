/*
 * Passes a click on a bound view to PostPicTextActivity's OnClick, after Butter Knife's debouncing
 * base class has dropped rapid repeat clicks.
 */
package com.belnorex.haile19.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PostPicTextClickListenerC extends DebouncingOnClickListener {

  final PostPicTextActivity$$ViewBinder binder;
  final PostPicTextActivity activity;

  PostPicTextClickListenerC(PostPicTextActivity$$ViewBinder binder, PostPicTextActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.OnClick(p0);
  }
}
