/*
 * Forwards a debounced click on a chat screen view to the activity's Click handler, passing the
 * clicked view unchanged.
 */
package com.belnorex.haile19.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChatThirdClickListener extends DebouncingOnClickListener {
  final ChatActivity$$ViewBinder binder;
  final ChatActivity activity;

  ChatThirdClickListener(ChatActivity$$ViewBinder binder, ChatActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * Rapid repeat clicks are filtered by the base class first.
   */
  @Override
  public void doClick(android.view.View view) {
    activity.Click(view);
  }
}
