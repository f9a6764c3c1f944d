/*
 * Forwards each click that ButterKnife's DebouncingOnClickListener lets through to the dynamic tab
 * fragment's onclick method, passing along the clicked view.
 */
package com.belnorex.haile19.activity.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DynamicClickListener extends DebouncingOnClickListener {
    final TabDynamicFragment$$ViewBinder binder;
    final TabDynamicFragment fragment;

    DynamicClickListener(TabDynamicFragment$$ViewBinder binder,
                         TabDynamicFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onclick(view);
    }
}
