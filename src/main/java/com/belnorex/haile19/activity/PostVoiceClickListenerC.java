/*
 * Passes a click on a bound view to PostVoiceActivity's onclick, after Butter Knife's debouncing
 * base class has filtered out rapid repeat clicks.
 */
package com.belnorex.haile19.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PostVoiceClickListenerC extends DebouncingOnClickListener {
    final PostVoiceActivity$$ViewBinder binder;
    final PostVoiceActivity activity;
    PostVoiceClickListenerC(PostVoiceActivity$$ViewBinder binder,PostVoiceActivity activity) {
      this.binder = binder;
      this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
      activity.onclick(p0);
    }
  }
