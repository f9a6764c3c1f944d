/*
 * Debounced Butter Knife listener that passes the view of each accepted click to PropActivity's
 * Click method; the base class drops rapid repeat clicks.
 */
package com.belnorex.haile19.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PropClickListenerE extends DebouncingOnClickListener {
    final PropActivity$$ViewBinder binder;
    final PropActivity activity;

    PropClickListenerE(PropActivity$$ViewBinder binder,PropActivity activity) {
      this.binder = binder;
      this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
      activity.Click(p0);
    }
  }
