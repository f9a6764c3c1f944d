/*
 * Forwards clicks that DebouncingOnClickListener allows through to MeiliRankFragment.onclick,
 * passing the clicked view so the fragment handles it; the binder field is only held, never read
 * here.
 */
package com.belnorex.haile19.activity.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MeiliRankThirdClickListener extends DebouncingOnClickListener {
    final MeiliRankFragment$$ViewBinder binder;
    final MeiliRankFragment fragment;

    MeiliRankThirdClickListener(MeiliRankFragment$$ViewBinder binder, MeiliRankFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onclick(view);
    }
}
