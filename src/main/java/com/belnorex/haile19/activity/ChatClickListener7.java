/*
 * Sends each debounced click on a view wired by ChatActivity$$ViewBinder to ChatActivity.Click,
 * with the clicked view as the argument.
 */
package com.belnorex.haile19.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChatClickListener7 extends DebouncingOnClickListener {
  final ChatActivity$$ViewBinder binder;
  final ChatActivity activity;

  ChatClickListener7(ChatActivity$$ViewBinder binder, ChatActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // Rapid repeat clicks are dropped before this point by DebouncingOnClickListener, so Click
    // runs at most once per main-thread turn.
    activity.Click(view);
  }
}
