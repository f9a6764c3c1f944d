/*
 * Forwards debounced clicks on a bound SearchActivity view to its onclick method. The view is
 * passed along so onclick can tell the controls apart.
 */
package com.belnorex.haile19.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchClickListener extends DebouncingOnClickListener {
    final SearchActivity$$ViewBinder binder;
    final SearchActivity activity;

    SearchClickListener(SearchActivity$$ViewBinder viewBinder, SearchActivity searchActivity) {
        binder = viewBinder;
        activity = searchActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onclick(view);
    }
}
