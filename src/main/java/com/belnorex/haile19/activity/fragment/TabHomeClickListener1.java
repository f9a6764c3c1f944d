package com.belnorex.haile19.activity.fragment;

import butterknife.internal.DebouncingOnClickListener;

class TabHomeClickListener1 extends DebouncingOnClickListener {
  final TabHomeFragment$$ViewBinder binder;
  final TabHomeFragment fragment;

  TabHomeClickListener1(TabHomeFragment$$ViewBinder binder, TabHomeFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(android.view.View view) {
    // The clicked view is handed on unchanged, so one fragment method can serve several bound
    // views.
    fragment.OnClick(view);

  }
}
