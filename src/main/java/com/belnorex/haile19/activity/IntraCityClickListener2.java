/*
 * Routes a debounced click from its bound view into IntraCityActivity.Onclick, the same handler
 * IntraCityClickListener calls, with the clicked view as the argument.
 */
package com.belnorex.haile19.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IntraCityClickListener2 extends DebouncingOnClickListener {
  final IntraCityActivity$$ViewBinder binder;
  final IntraCityActivity activity;

  IntraCityClickListener2(IntraCityActivity$$ViewBinder binder, IntraCityActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.Onclick(view);
  }
}
