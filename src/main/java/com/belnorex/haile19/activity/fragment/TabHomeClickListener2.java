package com.belnorex.haile19.activity.fragment;

import butterknife.internal.DebouncingOnClickListener;

class TabHomeClickListener2 extends DebouncingOnClickListener {
  final TabHomeFragment$$ViewBinder binder;
  final TabHomeFragment fragment;

  TabHomeClickListener2(TabHomeFragment$$ViewBinder binder, TabHomeFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(android.view.View view) {
    // OnClick receives the same view object that was tapped.
    fragment.OnClick(view);

  }
}
