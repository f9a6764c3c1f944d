/*
 * Routes clicks on one bound view to PersonInfoActivity.onViewClick and passes the clicked view
 * along.
 */
package com.belnorex.haile19.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PersonInfoViewClick07 extends DebouncingOnClickListener {
    final PersonInfoActivity$$ViewBinder binder;
    final PersonInfoActivity activity;

    PersonInfoViewClick07(PersonInfoActivity$$ViewBinder pi$$vb, PersonInfoActivity activity) {
        binder = pi$$vb;
        this.activity = activity;
    }

    /**
     * Called by the debouncing base class, which drops a click that arrives before clicks are
     * re-enabled after the previous one.
     */
    @Override
    public void doClick(View view) {
        activity.onViewClick(view);
    }
}
