/*
 * Passes debounced clicks on a bound view to DRFragment.OnClick. Butter Knife's
 * DebouncingOnClickListener base ignores repeat taps that arrive too quickly.
 */
package com.belnorex.haile19.activity.fragment;

import butterknife.internal.DebouncingOnClickListener;

class DRClickListener2 extends DebouncingOnClickListener {
  final DRFragment$$ViewBinder binder;
  final DRFragment fragment;

  DRClickListener2(DRFragment$$ViewBinder binder, DRFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(android.view.View view) {
    // The clicked view goes on unchanged, so the fragment method receives exactly what was tapped.
    fragment.OnClick(view);

  }
}
