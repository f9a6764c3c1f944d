/*
 * Passes a debounced tap on one rank screen view to RankActivity.onclick together with the tapped
 * view, so the activity picks the action.
 */
package com.belnorex.haile19.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click listener; repeat taps are dropped before reaching onclick.
 */
class RankMonthClickListener extends DebouncingOnClickListener {
    final RankActivity$$ViewBinder binder;
    /**
     * Target of the tap; assigned once in the constructor.
     */
    final RankActivity activity;
    RankMonthClickListener(RankActivity$$ViewBinder binder,RankActivity activity) {
      this.binder = binder;
      this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
      // Every Rank listener calls onclick, which tells them apart by the view.
      activity.onclick(p0);
    }
  }
