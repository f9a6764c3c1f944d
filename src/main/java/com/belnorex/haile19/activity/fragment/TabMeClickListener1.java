package com.belnorex.haile19.activity.fragment;

import butterknife.internal.DebouncingOnClickListener;

class TabMeClickListener1 extends DebouncingOnClickListener {
  final TabMeFragment$$ViewBinder binder;
  final TabMeFragment fragment;

  TabMeClickListener1(TabMeFragment$$ViewBinder binder, TabMeFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(android.view.View view) {
    // The view is forwarded unchanged for the fragment to act on.
    fragment.OnClick(view);

  }
}
