/*
 * Forwards each debounced tap to the activity's OnClick handler. It also keeps the view binder it
 * was built with.
 */
package com.belnorex.haile19.activity.p2p;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CallingForAnchorClickListener extends DebouncingOnClickListener {
  final CallingForAnchorActivity$$ViewBinder binder;

  final CallingForAnchorActivity activity;

  CallingForAnchorClickListener(
    CallingForAnchorActivity$$ViewBinder binder,
    CallingForAnchorActivity activity
  ) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(
    View view
  ) {
    activity.OnClick(view);
  }
}
