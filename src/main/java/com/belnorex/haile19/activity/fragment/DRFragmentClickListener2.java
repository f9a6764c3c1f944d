/*
 * Passes each click that DebouncingOnClickListener lets through to DRFragment.OnClick with the
 * clicked view; only the fragment is read when a click arrives.
 */
package com.belnorex.haile19.activity.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DRFragmentClickListener2 extends DebouncingOnClickListener {
    final DRFragment$$ViewBinder binder;
    final DRFragment fragment;

    DRFragmentClickListener2(DRFragment$$ViewBinder binder, DRFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.OnClick(view);
    }
}
