/*
 * Forwards debounced clicks to TabSquareFragment.OnClick. Butter Knife's base class filters out
 * rapid repeated taps before they reach this method.
 */
package com.belnorex.haile19.activity.fragment;

import butterknife.internal.DebouncingOnClickListener;

class TabSquareClickListener3 extends DebouncingOnClickListener {
  final TabSquareFragment$$ViewBinder binder;
  final TabSquareFragment fragment;

  TabSquareClickListener3(TabSquareFragment$$ViewBinder binder, TabSquareFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(android.view.View view) {
    // The fragment gets the same view object that raised the click.
    fragment.OnClick(view);

  }
}
