/*
 * Passes each click let through by DebouncingOnClickListener to MeiliRankFragment.onclick, handing
 * over the clicked view; only the fragment is read when the click arrives.
 */
package com.belnorex.haile19.activity.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MeiliRankFirstClickListener extends DebouncingOnClickListener {
    final MeiliRankFragment$$ViewBinder binder;
    final MeiliRankFragment fragment;

    MeiliRankFirstClickListener(MeiliRankFragment$$ViewBinder binder, MeiliRankFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onclick(view);
    }
}
