/*
 * Forwards a debounced tap on a bound search screen view to SearchActivity.onclick with the view,
 * keeping all branching in the activity.
 */
package com.belnorex.haile19.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Second debounced binding on the search screen; it goes to the same onclick.
 */
class SearchMoreClickListener extends DebouncingOnClickListener {
    final SearchActivity$$ViewBinder binder;
    /**
     * Activity that handles the tap; assigned once in the constructor.
     */
    final SearchActivity activity;

    SearchMoreClickListener(SearchActivity$$ViewBinder viewBinder, SearchActivity searchActivity) {
        binder = viewBinder;
        activity = searchActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onclick(view);
    }
}
