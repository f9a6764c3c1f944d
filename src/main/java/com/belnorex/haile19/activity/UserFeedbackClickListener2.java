/*
 * Second debounced click target for UserFeedbackActivity. It drops rapid repeat clicks, then hands
 * the clicked view to the activity's shared onclick.
 */
package com.belnorex.haile19.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserFeedbackClickListener2 extends DebouncingOnClickListener {
    final UserFeedbackActivity$$ViewBinder binder;
    final UserFeedbackActivity activity;

    UserFeedbackClickListener2(UserFeedbackActivity$$ViewBinder binder, UserFeedbackActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onclick(view);
    }
}
