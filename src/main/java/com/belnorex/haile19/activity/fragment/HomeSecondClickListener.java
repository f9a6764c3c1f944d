/*
 * Forwards each click that ButterKnife's DebouncingOnClickListener lets through to the home tab
 * fragment's OnClick method, passing along the clicked view.
 */
package com.belnorex.haile19.activity.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeSecondClickListener extends DebouncingOnClickListener {
    final TabHomeFragment$$ViewBinder binder;
    final TabHomeFragment fragment;

    HomeSecondClickListener(TabHomeFragment$$ViewBinder binder,
                            TabHomeFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.OnClick(view);
    }
}
