/*
 * Forwards each click that ButterKnife's debouncing listener lets through to the DRFragment's
 * OnClick method, passing along the clicked view.
 */
package com.belnorex.haile19.activity.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DRClickListener extends DebouncingOnClickListener {
    final DRFragment$$ViewBinder binder;
    final DRFragment fragment;

    DRClickListener(DRFragment$$ViewBinder binder, DRFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.OnClick(view);
    }
}
