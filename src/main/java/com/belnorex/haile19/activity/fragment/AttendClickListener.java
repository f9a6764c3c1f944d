/*
 * Forwards each click that ButterKnife's DebouncingOnClickListener lets through to the attend tab
 * fragment's Click method, passing the clicked view along unchanged.
 */
package com.belnorex.haile19.activity.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AttendClickListener extends DebouncingOnClickListener {
    final TabAttendFragment$$ViewBinder binder;
    final TabAttendFragment fragment;

    AttendClickListener(TabAttendFragment$$ViewBinder binder,
                        TabAttendFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.Click(view);
    }
}
