/*
 * Forwards a debounced click to IntraCityActivity.Onclick, passing the view so one handler serves
 * both this binding and the one made with IntraCityClickListener2.
 */
package com.belnorex.haile19.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IntraCityClickListener extends DebouncingOnClickListener {
  final IntraCityActivity$$ViewBinder binder;
  final IntraCityActivity activity;

  IntraCityClickListener(IntraCityActivity$$ViewBinder binder, IntraCityActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.Onclick(view);
  }
}
