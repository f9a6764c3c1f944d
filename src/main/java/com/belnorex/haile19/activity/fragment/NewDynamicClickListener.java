/*
 * Routes clicks that pass DebouncingOnClickListener's repeat filter to NewDynamicFragment.Click,
 * passing the clicked view along; the stored binder plays no part in handling the click.
 */
package com.belnorex.haile19.activity.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NewDynamicClickListener extends DebouncingOnClickListener {
    final NewDynamicFragment$$ViewBinder binder;
    final NewDynamicFragment fragment;

    NewDynamicClickListener(NewDynamicFragment$$ViewBinder binder, NewDynamicFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.Click(view);
    }
}
