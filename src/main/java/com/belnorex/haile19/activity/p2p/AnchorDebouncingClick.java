/*
 * Butter Knife debouncing click adapter that passes the clicked view to the anchor calling
 * activity's OnClick handler.
 */
package com.belnorex.haile19.activity.p2p;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AnchorDebouncingClick extends DebouncingOnClickListener {
    final CallingForAnchorActivity activity;
    /**
     * Kept only as a reference; doClick does not read it.
     */
    final CallingForAnchorActivity$$ViewBinder binder;
    AnchorDebouncingClick(CallingForAnchorActivity$$ViewBinder binder,CallingForAnchorActivity activity){
        this.binder=binder;
        this.activity=activity;
    }

    @Override
    public void doClick(View p0) {
        // The base class ignores further clicks until it re-enables itself, so a quick double tap
        // reaches OnClick once.
        activity.OnClick(p0);
    }
}
